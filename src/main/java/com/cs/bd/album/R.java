package com.cs.bd.album;

public final class R {
/**
 * Resource IDs that must equal the entries in the packaged resource table. Editing a value by hand
 * points the name at a different resource, or at none.
 */
public static final class color {
  public static final int black = 0x7f050040;

  public static final int color0E0619 = 0x7f050050;

  public static final int color1F1828 = 0x7f050051;

  public static final int color201828 = 0x7f050052;

  public static final int color210844 = 0x7f050053;

  public static final int color4C0E0619 = 0x7f050054;

  public static final int color6B23FF = 0x7f050056;

  public static final int colorB26B23FF = 0x7f050057;

  public static final int colorB2FFFFFF = 0x7f050058;

  public static final int color_album_camera_item_bg = 0x7f05005a;

  public static final int color_camera_close_shape = 0x7f05005c;

  public static final int colorffd1d1d1 = 0x7f05005d;

  public static final int face_align_bg = 0x7f050095;

  public static final int face_align_clip_path = 0x7f050096;

  public static final int mainThemeColor = 0x7f050218;

  public static final int purple_200 = 0x7f0502e1;

  public static final int purple_500 = 0x7f0502e2;

  public static final int purple_700 = 0x7f0502e3;

  public static final int teal_200 = 0x7f0502f0;

  public static final int teal_700 = 0x7f0502f1;

  public static final int white = 0x7f0502fe;

  public static final int whiteColor = 0x7f0502ff;

  public static final int white_a30 = 0x7f050300;
}

/**
 * Drawable resource IDs. Values must stay in step with the packaged resources, because code and
 * layouts refer to these fields by name.
 */
public static final class drawable {
  public static final int album_bg = 0x7f0701a4;

  public static final int album_icon_close = 0x7f0701a5;

  public static final int album_tips_pic01 = 0x7f0701a6;

  public static final int album_tips_pic02 = 0x7f0701a7;

  public static final int album_tips_pic03 = 0x7f0701a8;

  public static final int bg_album_waterfall_ad_container = 0x7f07021e;

  public static final int bg_camera_btn_shape = 0x7f070221;

  public static final int bg_camera_close_shape = 0x7f070222;

  public static final int bg_round_6b23ff_13 = 0x7f070234;

  public static final int bg_round_6b23ff_17 = 0x7f070235;

  public static final int bg_round_6b23ff_19 = 0x7f070236;

  public static final int bg_round_6b23ff_22 = 0x7f070237;

  public static final int bg_round_6b23ff_24 = 0x7f070238;

  public static final int bg_round_6b23ff_28 = 0x7f070239;

  public static final int bg_round_b26b23ff_13 = 0x7f07023a;

  public static final int bg_stroke_514c59_r20_w1 = 0x7f07023e;

  public static final int effect_btn_pause = 0x7f070253;

  public static final int effect_btn_play = 0x7f070254;

  public static final int nav_btn_back = 0x7f0704a4;

  public static final int nav_btn_close = 0x7f0704a5;

  public static final int nav_btn_home = 0x7f0704a6;

  public static final int nav_btn_pull_down = 0x7f0704a7;

  public static final int nav_btn_pull_up = 0x7f0704a8;

  public static final int nav_btn_send = 0x7f0704a9;

  public static final int nav_btn_send_disable = 0x7f0704aa;

  public static final int nav_btn_set = 0x7f0704ab;

  public static final int place_holder = 0x7f0704ba;

  public static final int privacy_dialog_bg = 0x7f0704bb;

  public static final int privacy_dialog_bg_new = 0x7f0704bc;

  public static final int ring_selected = 0x7f0704bd;

  public static final int ring_unselected = 0x7f0704be;

  public static final int splash_screen = 0x7f0704c0;
}

/**
 * View IDs shared across the album layouts. A view lookup with an ID that is not in the inflated
 * layout returns null, so layouts and these constants must change together.
 */
public static final class id {
  public static final int album_image_recycler = 0x7f08004c;

  public static final int album_tips_permission = 0x7f08004d;

  public static final int album_tips_select_pic = 0x7f08004e;

  public static final int bottom_layout = 0x7f08014f;

  public static final int bottom_selector = 0x7f080150;

  public static final int bottom_selector_recycler = 0x7f080151;

  public static final int camera_view = 0x7f080162;

  public static final int ck_selector = 0x7f080175;

  public static final int display_function_layout = 0x7f0801af;

  public static final int fl_ad_container = 0x7f0801d9;

  public static final int fl_camera_save_mask = 0x7f0801da;

  public static final int fl_container = 0x7f0801db;

  public static final int fl_content = 0x7f0801dc;

  public static final int fl_face_align = 0x7f0801dd;

  public static final int fl_guild = 0x7f0801de;

  public static final int fl_mask_full = 0x7f0801e0;

  public static final int fl_permission = 0x7f0801e1;

  public static final int fl_permission_denied = 0x7f0801e2;

  public static final int fl_permission_denied_forever = 0x7f0801e3;

  public static final int folder_recycler = 0x7f0801e9;

  public static final int folder_recycler_container = 0x7f0801ea;

  public static final int function_layout = 0x7f0801f3;

  public static final int image_content = 0x7f080212;

  public static final int item_camera = 0x7f08021c;

  public static final int iv_album = 0x7f08021e;

  public static final int iv_album_video = 0x7f08021f;

  public static final int iv_cancel = 0x7f080225;

  public static final int iv_capture = 0x7f080226;

  public static final int iv_change = 0x7f080227;

  public static final int iv_close = 0x7f080228;

  public static final int iv_confirm = 0x7f080229;

  public static final int iv_cover = 0x7f08022b;

  public static final int iv_demo_content = 0x7f08022c;

  public static final int iv_display = 0x7f08022e;

  public static final int iv_folder_checker = 0x7f08022f;

  public static final int iv_icon = 0x7f080230;

  public static final int iv_icon2 = 0x7f080231;

  public static final int iv_icon3 = 0x7f080232;

  public static final int iv_icon4 = 0x7f080233;

  public static final int iv_image = 0x7f080234;

  public static final int iv_image2 = 0x7f080235;

  public static final int iv_image3 = 0x7f080236;

  public static final int iv_image4 = 0x7f080237;

  public static final int iv_preview = 0x7f08023a;

  public static final int iv_recent_content = 0x7f08023c;

  public static final int iv_selected_img = 0x7f08023f;

  public static final int iv_selector = 0x7f080240;

  public static final int lav_scroll = 0x7f0804a0;

  public static final int ll_album_recent = 0x7f0804b0;

  public static final int ll_top_demo = 0x7f0804b7;

  public static final int loading_view_stub = 0x7f0804be;

  public static final int lv_demo_list = 0x7f0804c2;

  public static final int nav_back = 0x7f080501;

  public static final int nav_close_img = 0x7f080502;

  public static final int relativeLayout = 0x7f08053e;

  public static final int rl_confirm = 0x7f08054a;

  public static final int rv_album_recent = 0x7f08054f;

  public static final int selector_layout = 0x7f080577;

  public static final int textView2 = 0x7f0805b9;

  public static final int top_layout = 0x7f0805d4;

  public static final int tv_cancel = 0x7f0805f9;

  public static final int tv_confirm = 0x7f0805fa;

  public static final int tv_content = 0x7f0805fb;

  public static final int tv_folder_name = 0x7f0805fe;

  public static final int tv_ok = 0x7f080601;

  public static final int tv_permission_navigate = 0x7f080604;

  public static final int tv_permission_request = 0x7f080605;

  public static final int tv_selected_num = 0x7f08060b;

  public static final int tv_tip = 0x7f0809f5;

  public static final int tv_title = 0x7f0809f6;

  public static final int vb_guide = 0x7f0809ff;

  public static final int view2 = 0x7f080a05;
}

/**
 * Layout resource IDs, used when a screen, dialog or list item inflates its view.
 */
public static final class layout {
  public static final int activity_album = 0x7f0b002d;

  public static final int dialog_check_face_tips = 0x7f0b00a9;

  public static final int dialog_common_confirm = 0x7f0b00aa;

  public static final int dialog_need_permission_tips = 0x7f0b00ad;

  public static final int flavors_dialog_check_face_camera_tips = 0x7f0b00b1;

  public static final int flavors_dialog_check_face_tips = 0x7f0b00b2;

  public static final int fragment_album_enter_tip = 0x7f0b00b5;

  public static final int fragment_app_camera = 0x7f0b00b6;

  public static final int fragment_camera = 0x7f0b00b7;

  public static final int item_album_camera = 0x7f0b00ba;

  public static final int item_album_content = 0x7f0b00bb;

  public static final int item_album_demo = 0x7f0b00bc;

  public static final int item_album_recent = 0x7f0b00bd;

  public static final int item_bottom_selector = 0x7f0b00be;

  public static final int item_folder_selector = 0x7f0b00bf;

  public static final int item_loading_view = 0x7f0b00c0;

  public static final int layout_album_guild = 0x7f0b0543;
}

/**
 * Mipmap resource IDs for the album and camera screens. Values must match the packaged resources.
 */
public static final class mipmap {
  public static final int camera_scanning = 0x7f0d0003;

  public static final int ic_add_local_face = 0x7f0d0004;

  public static final int ic_album_arrow_on = 0x7f0d0006;

  public static final int ic_album_folder_check = 0x7f0d0007;

  public static final int ic_arrow_home_waterfall = 0x7f0d0008;

  public static final int ic_bad_example = 0x7f0d000b;

  public static final int ic_camera = 0x7f0d000c;

  public static final int ic_change_face = 0x7f0d000f;

  public static final int ic_check_vip = 0x7f0d0010;

  public static final int ic_close2 = 0x7f0d0012;

  public static final int ic_demo_guide_close = 0x7f0d0015;

  public static final int ic_feat_check = 0x7f0d0016;

  public static final int ic_good_example = 0x7f0d0017;

  public static final int ic_login_unchecked = 0x7f0d001f;

  public static final int ic_next = 0x7f0d0020;

  public static final int ic_next_vip = 0x7f0d0021;

  public static final int ic_reset_no_shadow = 0x7f0d0029;

  public static final int ic_save_success = 0x7f0d002b;

  public static final int ic_subscribe_close = 0x7f0d002f;

  public static final int ic_switch_camera = 0x7f0d0030;

  public static final int ic_tip = 0x7f0d0031;

  public static final int ic_user_agreement_checked = 0x7f0d0033;

  public static final int ic_warning = 0x7f0d0035;

  public static final int photo_btn_album = 0x7f0d0049;

  public static final int pic_guide_stroke = 0x7f0d004c;

  public static final int pop_btn_close = 0x7f0d0051;

  public static final int portrait_default = 0x7f0d0052;

  public static final int video_background = 0x7f0d0053;

  public static final int video_frame = 0x7f0d0054;
}

/**
 * String resource IDs. The mixed-case names are exactly what callers reference, so renaming one
 * means updating every use and the resource itself.
 */
public static final class string {
  public static final int DC_DownLoad_Effect_Fail_tips = 0x7f100000;

  public static final int DC_Home_Select_Camera_title = 0x7f100004;

  public static final int DC_Home_Select_PhotoRoll_title = 0x7f100005;

  public static final int DC_MainEditor_CancelBtn_title = 0x7f100006;

  public static final int DC_MainEditor_cancel = 0x7f100007;

  public static final int DC_PhotoPick_Loading_title = 0x7f100009;

  public static final int DC_PhotoSelect_Recently_title = 0x7f10000a;

  public static final int DC_PhotoSelect_Title = 0x7f10000b;

  public static final int DC_PhotoSelect_btn_title = 0x7f10000c;

  public static final int DC_Photo_Tips_btn_title = 0x7f10000d;

  public static final int DC_Photo_Tips_content = 0x7f10000e;

  public static final int DC_Photo_Tips_title = 0x7f10000f;

  public static final int DC_PickPhotoTipsView_title = 0x7f100010;

  public static final int DC_PickPhotoTips_btn_title = 0x7f100011;

  public static final int DC_PickPhotoTips_content1 = 0x7f100012;

  public static final int DC_PickPhotoTips_content2 = 0x7f100013;

  public static final int DC_PickPhotoTips_content3 = 0x7f100014;

  public static final int DC_Save = 0x7f100015;

  public static final int DC_SpecialEffects_networkError = 0x7f100016;

  public static final int DC_SpecialEffects_noTemplate = 0x7f100017;

  public static final int DC_SpecialEffects_reselectPhoto = 0x7f100018;

  public static final int DC_TakePhoto_Calcel = 0x7f10001c;

  public static final int DC_TakePhoto_Setting = 0x7f10001d;

  public static final int DC_TakePhoto_center_face = 0x7f10001e;

  public static final int DC_TakePhoto_notuseCamera = 0x7f10001f;

  public static final int DC_TakePhoto_tips = 0x7f100020;

  public static final int DC_pop_export_fail_cancel = 0x7f10002d;

  public static final int DC_pop_export_fail_retry = 0x7f10002e;

  public static final int DC_pop_export_fail_title = 0x7f10002f;

  public static final int DC_pop_save_fail_cancel = 0x7f100030;

  public static final int DC_pop_save_fail_title = 0x7f100031;

  public static final int album_create_now = 0x7f10004f;

  public static final int album_demo = 0x7f100050;

  public static final int album_history = 0x7f100051;

  public static final int album_tips_cartoon = 0x7f100056;

  public static final int default_folder = 0x7f1000e5;

  public static final int permission_android_permission_CAMERA_DENIED_DESC = 0x7f1002c2;

  public static final int permission_android_permission_READ_EXTERNAL_STORAGE_DENIED_DESC = 0x7f1002c3;

  public static final int permission_go_to_setting = 0x7f1002c4;
}

/**
 * Theme and style resource IDs. DialogFullScreen and Dialog_FullScreen are separate entries with
 * different values.
 */
public static final class style {
  public static final int AppTheme_Launcher = 0x7f11000a;

  public static final int DialogFullScreen = 0x7f110125;

  public static final int Dialog_FullScreen = 0x7f110122;

  public static final int Theme_LoopArt = 0x7f110233;

  public static final int Theme_Scheme_Translucent = 0x7f11027f;

  public static final int Theme_Splash = 0x7f110280;

  public static final int editor_filter_tab = 0x7f11047e;

  public static final int notAnimation = 0x7f110483;
}
}
