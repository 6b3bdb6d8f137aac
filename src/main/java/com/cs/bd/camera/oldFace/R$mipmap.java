package com.cs.bd.camera.oldFace;

/**
 * The icons come in matching man and woman sets for the same ages (5, 10, 18, 50, 60, 70), so a
 * new age needs an entry in both.
 */
public final class R$mipmap {
    public static final int icon_man_10 = 2131558456;
    public static final int icon_man_18 = 2131558457;
    public static final int icon_man_5 = 2131558458;
    public static final int icon_man_50 = 2131558459;
    public static final int icon_man_60 = 2131558460;
    public static final int icon_man_70 = 2131558461;
    public static final int icon_woman_10 = 2131558462;
    public static final int icon_woman_18 = 2131558463;
    public static final int icon_woman_5 = 2131558464;
    public static final int icon_woman_50 = 2131558465;
    public static final int icon_woman_60 = 2131558466;
    public static final int icon_woman_70 = 2131558467;
}
