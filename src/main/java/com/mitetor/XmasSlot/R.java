package com.mitetor.XmasSlot;

public final class R {

    public static final class attr {
    }

    public static final class drawable {
        public static final int audiodisable = 2130837504;
        public static final int audioenable = 2130837505;
        public static final int ball = 2130837506;
        public static final int bells = 2130837507;
        public static final int betdisabledr = 2130837508;
        public static final int betmax = 2130837509;
        public static final int betmaxdisbaledg = 2130837510;
        public static final int betmaxg = 2130837511;
        public static final int betmaxr = 2130837512;
        public static final int betmaxs = 2130837513;
        public static final int betone = 2130837514;
        public static final int betoneg = 2130837515;
        public static final int betoner = 2130837516;
        public static final int betones = 2130837517;
        public static final int blackbar = 2130837518;
        public static final int bluebar = 2130837519;
        public static final int candy = 2130837520;
        public static final int cap = 2130837521;
        public static final int capboy = 2130837522;
        public static final int changetheme = 2130837523;
        public static final int christmastree = 2130837524;
        public static final int coverup = 2130837525;
        public static final int coverup1 = 2130837526;
        public static final int coverup2 = 2130837527;
        public static final int deer = 2130837528;
        public static final int fairy = 2130837529;
        public static final int flowers = 2130837530;
        public static final int glass = 2130837531;
        public static final int goldbanner = 2130837532;
        public static final int goldframe = 2130837533;
        public static final int greenbar = 2130837534;
        public static final int greenbox = 2130837535;
        public static final int greenframe = 2130837536;
        public static final int icon = 2130837537;
        public static final int info = 2130837538;
        public static final int infobanner = 2130837539;
        public static final int label = 2130837540;
        public static final int letterbox = 2130837541;
        public static final int musicoff = 2130837542;
        public static final int musicon = 2130837543;
        public static final int patch = 2130837544;
        public static final int patch1 = 2130837545;
        public static final int patch2 = 2130837546;
        public static final int pay = 2130837547;
        public static final int redbanner = 2130837548;
        public static final int redbar = 2130837549;
        public static final int redframe = 2130837550;
        public static final int redview = 2130837551;
        public static final int reset = 2130837552;
        public static final int resetdisabled = 2130837553;
        public static final int resetdisableds = 2130837554;
        public static final int resetg = 2130837555;
        public static final int resetr = 2130837556;
        public static final int resets = 2130837557;
        public static final int santa = 2130837558;
        public static final int scene = 2130837559;
        public static final int scorelabel = 2130837560;
        public static final int scorelabelshort = 2130837561;
        public static final int shoe = 2130837562;
        public static final int silverbanner = 2130837563;
        public static final int silverframe = 2130837564;
        public static final int silverview = 2130837565;
        public static final int slot = 2130837566;
        public static final int slotshape = 2130837567;
        public static final int snowman = 2130837568;
        public static final int spinimageg = 2130837569;
        public static final int spinimagegr = 2130837570;
        public static final int spinimager = 2130837571;
        public static final int spinimages = 2130837572;
        public static final int splash = 2130837573;
        public static final int xmasblack = 2130837574;
        public static final int xmasblue = 2130837575;
        public static final int xmasgreen = 2130837576;
        public static final int xmasred = 2130837577;
        public static final int grey = 2130837578;
        public static final int purple = 2130837579;
        public static final int white = 2130837580;
        public static final int red = 2130837581;
    }

    public static final class id {
        public static final int mLinearLayout1 = 2131099655;
        public static final int mLinearLayout2 = 2131099656;
        public static final int mLinearLayout3 = 2131099657;
        public static final int splash = 2131099653;
        public static final int changeView = 2131099654;
        public static final int patch1 = 2131099658;
        public static final int patch2 = 2131099659;
        public static final int topView = 2131099648;
        public static final int info_view = 2131099649;
        public static final int flipper = 2131099650;
        public static final int xmas = 2131099651;
        public static final int info = 2131099652;
        public static final int backgound = 2131099660;
        public static final int btnSpin = 2131099661;
        public static final int reset = 2131099662;
        public static final int betone = 2131099663;
        public static final int betmax = 2131099664;
        public static final int btnVolume = 2131099665;
        public static final int btnInfo = 2131099666;
        public static final int txtCreditPaid = 2131099667;
        public static final int backgroundVolume = 2131099668;
        public static final int txtCoinPlayed = 2131099669;
        public static final int txtCredits = 2131099670;
        public static final int layout_main = 2131099671;
        public static final int adwhirl_layout = 2131099672;
    }

    public static final class layout {
        public static final int info = 2130903040;
        public static final int main = 2130903041;
        public static final int xmas = 2130903042;
    }

    public static final class raw {
        public static final int bet = 2130968576;
        public static final int betbuttons = 2130968577;
        public static final int casino = 2130968578;
        public static final int christmas1 = 2130968579;
        public static final int christmas2 = 2130968580;
        public static final int christmas3 = 2130968581;
        public static final int christmas4 = 2130968582;
        public static final int christmas5 = 2130968583;
        public static final int jinglesong = 2130968584;
        public static final int medwin = 2130968585;
        public static final int megawin = 2130968586;
        public static final int reset = 2130968587;
        public static final int slotmotion = 2130968588;
        public static final int smallwin = 2130968589;
    }

    public static final class string {
        public static final int app_name = 2131034112;
        public static final int credit_default = 2131034113;
        public static final int backgroundsound = 2131034114;
        public static final int maxCredit_default = 2131034115;
        public static final int coinPlayed_default = 2131034117;
        public static final int creditPaid_default = 2131034116;
        public static final int betOne_default = 2131034118;
        public static final int betMax_default = 2131034119;
        public static final int game_layout_text = 2131034120;
        public static final int font_path = 2131034121;
    }
}
