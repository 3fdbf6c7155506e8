package com.lorbeto.Trucker.mi;

public final class R {
    public static final class drawable {
        public static final int app_icon = 0x7f010000;
    }
    public static final class string {
        public static final int app_name = 0x7f020000;
        public static final int game_view_content_description = 0x7f020001;
    }
    public static final class style {
        public static final int AppDownloader_NotificationText = 0x7f030000;
        public static final int AppDownloader_NotificationTitle = 0x7f030001;
        public static final int BaseUnityTheme = 0x7f030002;
        public static final int UnityThemeSelector = 0x7f030003;
        public static final int UnityThemeSelector_Translucent = 0x7f030004;
    }
    public static final class xml {
        public static final int file_paths = 0x7f040000;
        public static final int network_security_config = 0x7f040001;
    }
}
