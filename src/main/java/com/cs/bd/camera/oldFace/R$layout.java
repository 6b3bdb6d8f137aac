package com.cs.bd.camera.oldFace;

/**
 * Layout resource IDs. The values must match the compiled resource table, or inflating by ID
 * fails.
 */
public final class R$layout {
    public static final int activity_face_aging = 2131427374;
    public static final int activity_face_analyze = 2131427375;
    public static final int activity_face_young_analyze = 2131427376;
    public static final int activity_young_aging = 2131427381;
    public static final int cover_loading = 2131427479;
    public static final int dialog_common_confirm = 2131427498;
    public static final int dialog_no_face_confirm = 2131427502;
}
