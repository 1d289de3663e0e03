/*
 * Computes packed key codes once, during class initialization, and exposes some of them as static
 * final fields. areEqual compares two packed codes. Every call in the static block runs, in order,
 * the first time the class is initialized.
 */
package app.codes;

import com.google.android.gms.internal.measurement.h2_2;

import util.LayoutUtils;

/**
 * Holds packed event codes computed once when the class loads. Each field holds the packed code of
 * the key it is named after (the argument is that key's KeyEvent key code).
 */
public abstract class EventCodes {

    /**
     * zero is a compile-time constant, so the compiler inlines reads of it and they do not trigger
     * the static block.
     */
    public static final int zero = 0;
    /**
     * The long fields are assigned only in the static block, so they are not constants, and
     * reading any of them first runs that whole block.
     */
    public static final long back;
    public static final long directionUp;
    public static final long directionDown;
    public static final long directionLeft;
    public static final long directionRight;
    public static final long directionCenter;
    public static final long tab;
    public static final long enter;
    public static final long escape;
    public static final long pageUp;
    public static final long pageDown;
    public static final long numPadEnter;

    static {
        // If any call here throws, class initialization fails with ExceptionInInitializerError,
        // and later uses of the class throw NoClassDefFoundError.
        LayoutUtils.packSingle(0);
        LayoutUtils.packSingle(1);
        LayoutUtils.packSingle(2);
        LayoutUtils.packSingle(3);
        // 4 is KeyEvent.KEYCODE_BACK. The named fields below use the same KeyEvent numbering, such
        // as 19 to 23 for the D-pad and 66 for Enter.
        back = LayoutUtils.packSingle(4);
        h2_2.s(259, 260, 261, 262, 263);
        h2_2.s(280, 281, 282, 283, 5);
        LayoutUtils.packSingle(6);
        directionUp = LayoutUtils.packSingle(19);
        directionDown = LayoutUtils.packSingle(20);
        directionLeft = LayoutUtils.packSingle(21);
        directionRight = LayoutUtils.packSingle(22);
        directionCenter = LayoutUtils.packSingle(23);
        h2_2.s(268, 269, 270, 271, 24);
        h2_2.s(25, 26, 27, 28, 7);
        h2_2.s(8, 9, 10, 11, 12);
        h2_2.s(13, 14, 15, 16, 81);
        h2_2.s(69, 17, 70, 18, 29);
        h2_2.s(30, 31, 32, 33, 34);
        h2_2.s(35, 36, 37, 38, 39);
        h2_2.s(40, 41, 42, 43, 44);
        h2_2.s(45, 46, 47, 48, 49);
        h2_2.s(50, 51, 52, 53, 54);
        h2_2.s(55, 56, 57, 58, 59);
        LayoutUtils.packSingle(60);
        tab = LayoutUtils.packSingle(61);
        LayoutUtils.packSingle(62);
        LayoutUtils.packSingle(63);
        LayoutUtils.packSingle(64);
        LayoutUtils.packSingle(65);
        enter = LayoutUtils.packSingle(66);
        LayoutUtils.packSingle(67);
        LayoutUtils.packSingle(112);
        escape = LayoutUtils.packSingle(111);
        h2_2.s(113, 114, 115, 116, 117);
        h2_2.s(118, 119, 120, 121, 122);
        h2_2.s(123, 124, 277, 278, 279);
        h2_2.s(68, 71, 72, 76, 73);
        h2_2.s(74, 75, 77, 78, 79);
        LayoutUtils.packSingle(80);
        LayoutUtils.packSingle(82);
        LayoutUtils.packSingle(83);
        LayoutUtils.packSingle(84);
        pageUp = LayoutUtils.packSingle(92);
        pageDown = LayoutUtils.packSingle(93);
        h2_2.s(94, 95, 96, 97, 98);
        h2_2.s(99, 100, 101, 102, 103);
        h2_2.s(104, 105, 106, 107, 108);
        h2_2.s(109, 110, 188, 189, 190);
        h2_2.s(191, 192, 193, 194, 195);
        h2_2.s(196, 197, 198, 199, 200);
        h2_2.s(201, 202, 203, 125, 131);
        h2_2.s(132, 133, 134, 135, 136);
        h2_2.s(137, 138, 139, 140, 141);
        h2_2.s(142, 143, 144, 145, 146);
        h2_2.s(147, 148, 149, 150, 151);
        h2_2.s(152, 153, 154, 155, 156);
        LayoutUtils.packSingle(157);
        LayoutUtils.packSingle(158);
        LayoutUtils.packSingle(159);
        // 160 is KeyEvent.KEYCODE_NUMPAD_ENTER, a different key code from the 66 used for enter.
        numPadEnter = LayoutUtils.packSingle(160);
        h2_2.s(161, 162, 163, 126, 127);
        h2_2.s(85, 86, 130, 87, 88);
        h2_2.s(89, 90, 128, 222, 129);
        h2_2.s(226, 272, 273, 274, 275);
        h2_2.s(91, 164, 165, 166, 167);
        h2_2.s(168, 169, 170, 171, 172);
        h2_2.s(173, 174, 175, 176, 177);
        h2_2.s(178, 179, 180, 181, 182);
        h2_2.s(183, 184, 185, 186, 187);
        h2_2.s(204, 205, 206, 207, 208);
        h2_2.s(209, 210, 211, 212, 213);
        h2_2.s(214, 215, 216, 217, 218);
        h2_2.s(219, 220, 221, 223, 224);
        h2_2.s(276, 225, 229, 230, 231);
        h2_2.s(232, 233, 234, 235, 236);
        h2_2.s(237, 238, 239, 240, 241);
        h2_2.s(242, 243, 244, 245, 246);
        h2_2.s(247, 248, 249, 250, 251);
        h2_2.s(252, 253, 254, 255, 256);
        h2_2.s(257, 258, 264, 265, 266);
        h2_2.s(267, 284, 285, 286, 287);
        LayoutUtils.packSingle(288);
    }

    /**
     * Plain numeric equality of two packed codes: areEqual(enter, enter) is true, and
     * areEqual(enter, numPadEnter) is true only if both packed values are identical. Calling it
     * initializes the class first if that has not happened yet.
     */
    public static final boolean areEqual(long first, long second) {
        return first == second;
    }
}
