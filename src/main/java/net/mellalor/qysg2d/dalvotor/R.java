package net.mellalor.qysg2d.dalvotor;

/**
 * 资源id引用访问
 */
public final class R {
    private R() {
    }

    public static final class id {
        public static final int module_rg = 2131034399;
        public static final int rg_dalvotor_common = 2131034410;

        public static final int rb_dalvotor_common_resultdata_show = 2131034408;
        public static final int rb_dalvotor_common_uploaddata_show = 2131034409;

        public static final int tv_dalvotor_common_show_data = 2131034425;
        public static final int tv_dalvotor_common_show_url = 2131034426;

        public static final int module_ll1 = 2131034396;
        public static final int module_ll2 = 2131034397;
        public static final int module_ll3 = 2131034398;

        /*联运备案字段的EditText*/
        public static final int dalvotor_editview_input_appId = 2131034175;
        public static final int dalvotor_editview_input_gameId = 2131034177;
        public static final int dalvotor_editview_input_channelId = 2131034176;

        /*dialog 里面的控件*/
        public static final int dalvotor_rb_environment_official = 2131034304;
        public static final int dalvotor_rb_environment_test = 2131034305;
        public static final int dalvotor_btn_cancel = 2131034135;
        public static final int dalvotor_btn_confirm = 2131034136;

        public static final int action_settings = 2131034112;
        public static final int textView = 2131034414;
        public static final int textView2 = 2131034415;
        public static final int textView3 = 2131034416;
        public static final int textView4 = 2131034417;
        public static final int textView5 = 2131034418;

        private id() {
        }
    }

    public static final class string {
        public static final int app_name = 2131296257;
        public static final int action_settings = 2131296256;
        public static final int hello_world = 2131296264;

        private string() {
        }
    }

    public static final class layout {
        /*通用模块显示界面*/
        public static final int dalvotor_common_data_show_popwindow = 2131099660;

        /*环境切换界面*/
        public static final int dalvotor_dialog_switch_environment = 2131099671;

        public static final int activity_main = 2131099648;

        private layout() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 2131361793;
        public static final int AppTheme = 2131361794;

        private style() {
        }
    }

    public static final class menu {
        public static final int main = 2131165184;

        private menu() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2130903040;
        public static final int activity_vertical_margin = 2130903041;

        private dimen() {
        }
    }

}
