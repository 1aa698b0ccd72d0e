package com.ixtetra.shijian;

public final class R {
    public static final class attr {
        public static final int metaButtonBarButtonStyle=0x7f010001;
        public static final int metaButtonBarStyle=0x7f010000;
    }
    public static final class color {
        public static final int black_overlay=0x7f05001d;
        public static final int button_bg_p=0x7f05001b;
        public static final int button_bg_u=0x7f05001c;
        public static final int contents_text=0x7f050000;
        public static final int encode_view=0x7f050001;
        public static final int gray=0x7f050018;
        public static final int help_button_view=0x7f050002;
        public static final int help_view=0x7f050003;
        public static final int possible_result_points=0x7f050004;
        public static final int result_image_border=0x7f050005;
        public static final int result_minor_text=0x7f050006;
        public static final int result_points=0x7f050007;
        public static final int result_text=0x7f050008;
        public static final int result_view=0x7f050009;
        public static final int sbc_header_text=0x7f05000a;
        public static final int sbc_header_view=0x7f05000b;
        public static final int sbc_layout_view=0x7f05000d;
        public static final int sbc_list_item=0x7f05000c;
        public static final int sbc_page_number_text=0x7f05000e;
        public static final int sbc_snippet_text=0x7f05000f;
        public static final int share_text=0x7f050010;
        public static final int share_view=0x7f050011;
        public static final int status_text=0x7f050013;
        public static final int status_view=0x7f050012;
        public static final int text_color_blue=0x7f050019;
        public static final int text_hint_color=0x7f05001a;
        public static final int transparent=0x7f050014;
        public static final int viewfinder_frame=0x7f050015;
        public static final int viewfinder_laser=0x7f050016;
        public static final int viewfinder_mask=0x7f050017;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int dialog_big=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int welcome=0x7f020002;
    }
    public static final class id {
        public static final int auto_focus=0x7f070000;
        public static final int configure=0x7f070011;
        public static final int content=0x7f07001a;
        public static final int decode=0x7f070001;
        public static final int decode_failed=0x7f070002;
        public static final int decode_succeeded=0x7f070003;
        public static final int device_list_spinner=0x7f07000d;
        public static final int device_wifi_refresh=0x7f07000c;
        public static final int direct_connect=0x7f07000e;
        public static final int encode_failed=0x7f070004;
        public static final int encode_succeeded=0x7f070005;
        public static final int launch_product_query=0x7f070006;
        public static final int line1=0x7f07001d;
        public static final int line2=0x7f07001f;
        public static final int main_viewpager=0x7f070013;
        public static final int message=0x7f07001b;
        public static final int negativeButton=0x7f07001c;
        public static final int neutralButton=0x7f07001e;
        public static final int pages_viewpager2=0x7f070014;
        public static final int positiveButton=0x7f070020;
        public static final int preview_view=0x7f070015;
        public static final int quit=0x7f070007;
        public static final int restart_preview=0x7f070008;
        public static final int return_scan_result=0x7f070009;
        public static final int search_book_contents_failed=0x7f07000a;
        public static final int search_book_contents_succeeded=0x7f07000b;
        public static final int textview1=0x7f070012;
        public static final int title=0x7f070019;
        public static final int titleLayout=0x7f070018;
        public static final int txtResult=0x7f070017;
        public static final int viewfinder_view=0x7f070016;
        public static final int wifi_list_spinner=0x7f07000f;
        public static final int wifi_password=0x7f070010;
    }
    public static final class layout {
        public static final int activity_configure=0x7f030000;
        public static final int activity_location=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int activity_pages=0x7f030003;
        public static final int activity_welcome=0x7f030004;
        public static final int main=0x7f030005;
        public static final int mydialog=0x7f030006;
    }
    public static final class raw {
        public static final int beep=0x7f040000;
    }
    public static final class string {
        public static final int action_settings=0x7f080002;
        public static final int app_name=0x7f080000;
        public static final int dummy_button=0x7f080004;
        public static final int dummy_content=0x7f080005;
        public static final int esp_configure_configure=0x7f08000b;
        public static final int esp_configure_direct_connect=0x7f080009;
        public static final int esp_configure_direct_connect_success=0x7f080011;
        public static final int esp_configure_direct_failed_connect_device=0x7f08000f;
        public static final int esp_configure_direct_failed_not_support_type=0x7f080010;
        public static final int esp_configure_local_configured_success=0x7f080017;
        public static final int esp_configure_local_failed_configure_device=0x7f080014;
        public static final int esp_configure_local_failed_connect_device=0x7f080012;
        public static final int esp_configure_local_failed_device_connect_ap=0x7f080015;
        public static final int esp_configure_local_failed_not_support_type=0x7f080013;
        public static final int esp_configure_local_failed_phone_connect_ap=0x7f080016;
        public static final int esp_configure_refresh=0x7f080007;
        public static final int esp_configure_select_device=0x7f080008;
        public static final int esp_configure_select_device_toast=0x7f08000d;
        public static final int esp_configure_select_wifi=0x7f08000a;
        public static final int esp_configure_select_wifi_toast=0x7f08000e;
        public static final int esp_configure_wifi_password=0x7f08000c;
        public static final int hello=0x7f080006;
        public static final int hello_world=0x7f080001;
        public static final int title_activity_welcome=0x7f080003;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
        public static final int ButtonBar=0x7f090006;
        public static final int ButtonBarButton=0x7f090007;
        public static final int FullscreenActionBarStyle=0x7f090008;
        public static final int FullscreenTheme=0x7f090005;
        public static final int sp_dialog=0x7f090002;
        public static final int sp_progress_dialog=0x7f090003;
        public static final int transparentFrameWindowStyle=0x7f090004;
    }
    public static final class styleable {
        public static final int[] ButtonBarContainerTheme={R.attr.metaButtonBarStyle,R.attr.metaButtonBarButtonStyle};
        public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle=1;
        public static final int ButtonBarContainerTheme_metaButtonBarStyle=0;
    }
}
