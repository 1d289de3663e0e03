// Stand-in for Compose UI WindowRecomposer (obfuscated name c1.e3_2); b reads a view's composition context tag.
package c1;

public final class e3_2 {
    public static Object b(android.view.View view) {
        return view.getTag(com.boardgames.bd.mtproto.R.id.androidx_compose_ui_view_composition_context);
    }
}
