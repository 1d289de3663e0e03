// Stand-in for RxJava2's SingleDoOnSuccess/SingleDoOnError source (obfuscated name sf.b_2): the callback its observers call.
package sf;

public class b_2 {
    public Object c;
}
