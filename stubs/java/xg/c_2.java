// Stand-in for an unidentified library type handed to the Yandex SDK (obfuscated name xg.c_2).
package xg;

public class c_2 {
}
