package com.ralnerel.gamesync.hockey.sharks;

@SuppressWarnings("all")

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
        /**
         * <p>Must be a 16 or 32 bit <code>AdSize</code> value.</p>
         * <p/>
         * <p>This may also be an enumerated value from {@link AdSize}.
         */
        public static final int adSize = 0x7f010000;
        /**
         * <p>Must be a string.</p>
         */
        public static final int adUnitId = 0x7f010001;
        /**
         * *    <!-- Preference type -->
         * <p/>
         * <p>Must be an integer value, such as "<code>100</code>".</p>
         */
        public static final int minimum = 0x7f010002;
    }

    public static final class color {
        public static final int avalanche_appBG = 0x7f070000;
        public static final int avalanche_appFG = 0x7f070001;
        public static final int avalanche_appFGs = 0x7f070002;
        public static final int avalanche_sbBG = 0x7f070003;
        public static final int avalanche_sbBG1 = 0x7f070004;
        public static final int avalanche_sbBG2 = 0x7f070005;
        public static final int avalanche_sbFG = 0x7f070006;
        public static final int avalanche_sbFGs = 0x7f070007;
        public static final int avalanche_sbS = 0x7f070008;
        public static final int blues_appBG = 0x7f070009;
        public static final int blues_appFG = 0x7f07000a;
        public static final int blues_appFGs = 0x7f07000b;
        public static final int blues_sbBG = 0x7f07000c;
        public static final int blues_sbBG1 = 0x7f07000d;
        public static final int blues_sbBG2 = 0x7f07000e;
        public static final int blues_sbFG = 0x7f07000f;
        public static final int blues_sbFGs = 0x7f070010;
        public static final int blues_sbS = 0x7f070011;
        public static final int bruins_appBG = 0x7f070012;
        public static final int bruins_appFG = 0x7f070013;
        public static final int bruins_appFGs = 0x7f070014;
        public static final int bruins_sbBG = 0x7f070015;
        public static final int bruins_sbBG1 = 0x7f070016;
        public static final int bruins_sbBG2 = 0x7f070017;
        public static final int bruins_sbFG = 0x7f070018;
        public static final int bruins_sbFGs = 0x7f070019;
        public static final int bruins_sbS = 0x7f07001a;
        public static final int canadiens_appBG = 0x7f07001b;
        public static final int canadiens_appFG = 0x7f07001c;
        public static final int canadiens_appFGs = 0x7f07001d;
        public static final int canadiens_sbBG = 0x7f07001e;
        public static final int canadiens_sbBG1 = 0x7f07001f;
        public static final int canadiens_sbBG2 = 0x7f070020;
        public static final int canadiens_sbFG = 0x7f070021;
        public static final int canadiens_sbFGs = 0x7f070022;
        public static final int canadiens_sbS = 0x7f070023;
        public static final int canucks_appBG = 0x7f070024;
        public static final int canucks_appFG = 0x7f070025;
        public static final int canucks_appFGs = 0x7f070026;
        public static final int canucks_sbBG = 0x7f070027;
        public static final int canucks_sbBG1 = 0x7f070028;
        public static final int canucks_sbBG2 = 0x7f070029;
        public static final int canucks_sbFG = 0x7f07002a;
        public static final int canucks_sbFGs = 0x7f07002b;
        public static final int canucks_sbS = 0x7f07002c;
        public static final int capitals_appBG = 0x7f07002d;
        public static final int capitals_appFG = 0x7f07002e;
        public static final int capitals_appFGs = 0x7f07002f;
        public static final int capitals_sbBG = 0x7f070030;
        public static final int capitals_sbBG1 = 0x7f070031;
        public static final int capitals_sbBG2 = 0x7f070032;
        public static final int capitals_sbFG = 0x7f070033;
        public static final int capitals_sbFGs = 0x7f070034;
        public static final int capitals_sbS = 0x7f070035;
        public static final int coyotes_appBG = 0x7f070036;
        public static final int coyotes_appFG = 0x7f070037;
        public static final int coyotes_appFGs = 0x7f070038;
        public static final int coyotes_sbBG = 0x7f070039;
        public static final int coyotes_sbBG1 = 0x7f07003a;
        public static final int coyotes_sbBG2 = 0x7f07003b;
        public static final int coyotes_sbFG = 0x7f07003c;
        public static final int coyotes_sbFGs = 0x7f07003d;
        public static final int coyotes_sbS = 0x7f07003e;
        public static final int devils_appBG = 0x7f07003f;
        public static final int devils_appFG = 0x7f070040;
        public static final int devils_appFGs = 0x7f070041;
        public static final int devils_sbBG = 0x7f070042;
        public static final int devils_sbBG1 = 0x7f070043;
        public static final int devils_sbBG2 = 0x7f070044;
        public static final int devils_sbFG = 0x7f070045;
        public static final int devils_sbFGs = 0x7f070046;
        public static final int devils_sbS = 0x7f070047;
        public static final int ducks_appBG = 0x7f070048;
        public static final int ducks_appFG = 0x7f070049;
        public static final int ducks_appFGs = 0x7f07004a;
        public static final int ducks_sbBG = 0x7f07004b;
        public static final int ducks_sbBG1 = 0x7f07004c;
        public static final int ducks_sbBG2 = 0x7f07004d;
        public static final int ducks_sbFG = 0x7f07004e;
        public static final int ducks_sbFGs = 0x7f07004f;
        public static final int ducks_sbS = 0x7f070050;
        public static final int flames_appBG = 0x7f070051;
        public static final int flames_appFG = 0x7f070052;
        public static final int flames_appFGs = 0x7f070053;
        public static final int flames_sbBG = 0x7f070054;
        public static final int flames_sbBG1 = 0x7f070055;
        public static final int flames_sbBG2 = 0x7f070056;
        public static final int flames_sbFG = 0x7f070057;
        public static final int flames_sbFGs = 0x7f070058;
        public static final int flames_sbS = 0x7f070059;
        public static final int flyers_appBG = 0x7f07005a;
        public static final int flyers_appFG = 0x7f07005b;
        public static final int flyers_appFGs = 0x7f07005c;
        public static final int flyers_sbBG = 0x7f07005d;
        public static final int flyers_sbBG1 = 0x7f07005e;
        public static final int flyers_sbBG2 = 0x7f07005f;
        public static final int flyers_sbFG = 0x7f070060;
        public static final int flyers_sbFGs = 0x7f070061;
        public static final int flyers_sbS = 0x7f070062;
        public static final int hawks_appBG = 0x7f070063;
        public static final int hawks_appFG = 0x7f070064;
        public static final int hawks_appFGs = 0x7f070065;
        public static final int hawks_sbBG = 0x7f070066;
        public static final int hawks_sbBG1 = 0x7f070067;
        public static final int hawks_sbBG2 = 0x7f070068;
        public static final int hawks_sbFG = 0x7f070069;
        public static final int hawks_sbFGs = 0x7f07006a;
        public static final int hawks_sbS = 0x7f07006b;
        public static final int hurricanes_appBG = 0x7f07006c;
        public static final int hurricanes_appFG = 0x7f07006d;
        public static final int hurricanes_appFGs = 0x7f07006e;
        public static final int hurricanes_sbBG = 0x7f07006f;
        public static final int hurricanes_sbBG1 = 0x7f070070;
        public static final int hurricanes_sbBG2 = 0x7f070071;
        public static final int hurricanes_sbFG = 0x7f070072;
        public static final int hurricanes_sbFGs = 0x7f070073;
        public static final int hurricanes_sbS = 0x7f070074;
        public static final int islanders_appBG = 0x7f070075;
        public static final int islanders_appFG = 0x7f070076;
        public static final int islanders_appFGs = 0x7f070077;
        public static final int islanders_sbBG = 0x7f070078;
        public static final int islanders_sbBG1 = 0x7f070079;
        public static final int islanders_sbBG2 = 0x7f07007a;
        public static final int islanders_sbFG = 0x7f07007b;
        public static final int islanders_sbFGs = 0x7f07007c;
        public static final int islanders_sbS = 0x7f07007d;
        public static final int jackets_appBG = 0x7f07007e;
        public static final int jackets_appFG = 0x7f07007f;
        public static final int jackets_appFGs = 0x7f070080;
        public static final int jackets_sbBG = 0x7f070081;
        public static final int jackets_sbBG1 = 0x7f070082;
        public static final int jackets_sbBG2 = 0x7f070083;
        public static final int jackets_sbFG = 0x7f070084;
        public static final int jackets_sbFGs = 0x7f070085;
        public static final int jackets_sbS = 0x7f070086;
        public static final int kings_appBG = 0x7f070087;
        public static final int kings_appFG = 0x7f070088;
        public static final int kings_appFGs = 0x7f070089;
        public static final int kings_sbBG = 0x7f07008a;
        public static final int kings_sbBG1 = 0x7f07008b;
        public static final int kings_sbBG2 = 0x7f07008c;
        public static final int kings_sbFG = 0x7f07008d;
        public static final int kings_sbFGs = 0x7f07008e;
        public static final int kings_sbS = 0x7f07008f;
        public static final int leafs_appBG = 0x7f070090;
        public static final int leafs_appFG = 0x7f070091;
        public static final int leafs_appFGs = 0x7f070092;
        public static final int leafs_sbBG = 0x7f070093;
        public static final int leafs_sbBG1 = 0x7f070094;
        public static final int leafs_sbBG2 = 0x7f070095;
        public static final int leafs_sbFG = 0x7f070096;
        public static final int leafs_sbFGs = 0x7f070097;
        public static final int leafs_sbS = 0x7f070098;
        public static final int lightning_appBG = 0x7f070099;
        public static final int lightning_appFG = 0x7f07009a;
        public static final int lightning_appFGs = 0x7f07009b;
        public static final int lightning_sbBG = 0x7f07009c;
        public static final int lightning_sbBG1 = 0x7f07009d;
        public static final int lightning_sbBG2 = 0x7f07009e;
        public static final int lightning_sbFG = 0x7f07009f;
        public static final int lightning_sbFGs = 0x7f0700a0;
        public static final int lightning_sbS = 0x7f0700a1;
        public static final int oilers_appBG = 0x7f0700a2;
        public static final int oilers_appFG = 0x7f0700a3;
        public static final int oilers_appFGs = 0x7f0700a4;
        public static final int oilers_sbBG = 0x7f0700a5;
        public static final int oilers_sbBG1 = 0x7f0700a6;
        public static final int oilers_sbBG2 = 0x7f0700a7;
        public static final int oilers_sbFG = 0x7f0700a8;
        public static final int oilers_sbFGs = 0x7f0700a9;
        public static final int oilers_sbS = 0x7f0700aa;
        public static final int panthers_appBG = 0x7f0700ab;
        public static final int panthers_appFG = 0x7f0700ac;
        public static final int panthers_appFGs = 0x7f0700af;
        public static final int panthers_sbBG = 0x7f0700b0;
        public static final int panthers_sbBG1 = 0x7f0700b1;
        public static final int panthers_sbBG2 = 0x7f0700b2;
        public static final int panthers_sbFG = 0x7f0700ad;
        public static final int panthers_sbFGs = 0x7f0700ae;
        public static final int panthers_sbS = 0x7f0700b3;
        public static final int penguins_appBG = 0x7f0700b4;
        public static final int penguins_appFG = 0x7f0700b5;
        public static final int penguins_appFGs = 0x7f0700b8;
        public static final int penguins_sbBG = 0x7f0700b9;
        public static final int penguins_sbBG1 = 0x7f0700ba;
        public static final int penguins_sbBG2 = 0x7f0700bb;
        public static final int penguins_sbFG = 0x7f0700b6;
        public static final int penguins_sbFGs = 0x7f0700b7;
        public static final int penguins_sbS = 0x7f0700bc;
        public static final int predators_appBG = 0x7f0700bd;
        public static final int predators_appFG = 0x7f0700be;
        public static final int predators_appFGs = 0x7f0700c1;
        public static final int predators_sbBG = 0x7f0700c2;
        public static final int predators_sbBG1 = 0x7f0700c3;
        public static final int predators_sbBG2 = 0x7f0700c4;
        public static final int predators_sbFG = 0x7f0700bf;
        public static final int predators_sbFGs = 0x7f0700c0;
        public static final int predators_sbS = 0x7f0700c5;
        public static final int rangers_appBG = 0x7f0700c6;
        public static final int rangers_appFG = 0x7f0700c7;
        public static final int rangers_appFGs = 0x7f0700c8;
        public static final int rangers_sbBG1 = 0x7f0700c9;
        public static final int rangers_sbBG2 = 0x7f0700ca;
        public static final int rangers_sbFG = 0x7f0700cb;
        public static final int rangers_sbFGs = 0x7f0700cc;
        public static final int redwings_appBG = 0x7f0700cd;
        public static final int redwings_appFG = 0x7f0700ce;
        public static final int redwings_appFGs = 0x7f0700d1;
        public static final int redwings_sbBG = 0x7f0700d2;
        public static final int redwings_sbBG1 = 0x7f0700d3;
        public static final int redwings_sbBG2 = 0x7f0700d4;
        public static final int redwings_sbFG = 0x7f0700cf;
        public static final int redwings_sbFGs = 0x7f0700d0;
        public static final int redwings_sbS = 0x7f0700d5;
        public static final int sabres_appBG = 0x7f0700d6;
        public static final int sabres_appFG = 0x7f0700d7;
        public static final int sabres_appFGs = 0x7f0700da;
        public static final int sabres_sbBG = 0x7f0700db;
        public static final int sabres_sbBG1 = 0x7f0700dc;
        public static final int sabres_sbBG2 = 0x7f0700dd;
        public static final int sabres_sbFG = 0x7f0700d8;
        public static final int sabres_sbFGs = 0x7f0700d9;
        public static final int sabres_sbS = 0x7f0700de;
        public static final int senators_appBG = 0x7f0700df;
        public static final int senators_appFG = 0x7f0700e0;
        public static final int senators_appFGs = 0x7f0700e3;
        public static final int senators_sbBG = 0x7f0700e4;
        public static final int senators_sbBG1 = 0x7f0700e5;
        public static final int senators_sbBG2 = 0x7f0700e6;
        public static final int senators_sbFG = 0x7f0700e1;
        public static final int senators_sbFGs = 0x7f0700e2;
        public static final int senators_sbS = 0x7f0700e7;
        public static final int sharks_appBG = 0x7f0700e8;
        public static final int sharks_appFG = 0x7f0700e9;
        public static final int sharks_appFGs = 0x7f0700ec;
        public static final int sharks_sbBG = 0x7f0700ed;
        public static final int sharks_sbBG1 = 0x7f0700ee;
        public static final int sharks_sbBG2 = 0x7f0700ef;
        public static final int sharks_sbFG = 0x7f0700ea;
        public static final int sharks_sbFGs = 0x7f0700eb;
        public static final int sharks_sbS = 0x7f0700f0;
        public static final int stars_appBG = 0x7f0700f1;
        public static final int stars_appFG = 0x7f0700f2;
        public static final int stars_appFGs = 0x7f0700f5;
        public static final int stars_sbBG = 0x7f0700f6;
        public static final int stars_sbBG1 = 0x7f0700f7;
        public static final int stars_sbBG2 = 0x7f0700f8;
        public static final int stars_sbFG = 0x7f0700f3;
        public static final int stars_sbFGs = 0x7f0700f4;
        public static final int stars_sbS = 0x7f0700f9;
        public static final int thrashers_appBG = 0x7f0700fa;
        public static final int thrashers_appFG = 0x7f0700fb;
        public static final int thrashers_appFGs = 0x7f0700fe;
        public static final int thrashers_sbBG = 0x7f0700ff;
        public static final int thrashers_sbBG1 = 0x7f070100;
        public static final int thrashers_sbBG2 = 0x7f070101;
        public static final int thrashers_sbFG = 0x7f0700fc;
        public static final int thrashers_sbFGs = 0x7f0700fd;
        public static final int thrashers_sbS = 0x7f070102;
        public static final int wild_appBG = 0x7f070103;
        public static final int wild_appFG = 0x7f070104;
        public static final int wild_appFGs = 0x7f070107;
        public static final int wild_sbBG = 0x7f070108;
        public static final int wild_sbBG1 = 0x7f070109;
        public static final int wild_sbBG2 = 0x7f07010a;
        public static final int wild_sbFG = 0x7f070105;
        public static final int wild_sbFGs = 0x7f070106;
        public static final int wild_sbS = 0x7f07010b;
    }

    public static final class drawable {
        public static final int icon = 0x7f020000;
        public static final int menu_settings = 0x7f020001;
        public static final int scoreline = 0x7f020002;
        public static final int scoretable = 0x7f020003;
    }

    public static final class id {
        public static final int BANNER = 0x7f060000;
        public static final int IAB_BANNER = 0x7f060002;
        public static final int IAB_LEADERBOARD = 0x7f060003;
        public static final int IAB_MRECT = 0x7f060001;
        public static final int ad = 0x7f06000b;
        public static final int base_at = 0x7f060007;
        public static final int base_home_title = 0x7f060008;
        public static final int base_insert_layout = 0x7f06000a;
        public static final int base_layout = 0x7f060004;
        public static final int base_message = 0x7f060009;
        public static final int base_top_layout = 0x7f060005;
        public static final int base_visitor_title = 0x7f060006;
        public static final int menu_settings = 0x7f06001a;
        public static final int ng_day = 0x7f06000d;
        public static final int ng_days = 0x7f060010;
        public static final int ng_hour = 0x7f06000e;
        public static final int ng_hours = 0x7f060011;
        public static final int ng_minute = 0x7f06000f;
        public static final int ng_minutes = 0x7f060012;
        public static final int ng_table = 0x7f06000c;
        public static final int sb_home_score = 0x7f060015;
        public static final int sb_home_title = 0x7f060014;
        public static final int sb_period = 0x7f060018;
        public static final int sb_table = 0x7f060013;
        public static final int sb_time = 0x7f060019;
        public static final int sb_visitor_score = 0x7f060017;
        public static final int sb_visitor_title = 0x7f060016;
    }

    public static final class layout {
        public static final int base = 0x7f030000;
        public static final int countdown = 0x7f030001;
        public static final int main = 0x7f030002;
        public static final int scoreboard = 0x7f030003;
    }

    public static final class menu {
        public static final int menu = 0x7f0a0000;
    }

    public static final class raw {
        public static final int scorehorn = 0x7f050000;
        public static final int sharks_goal_horn = 0x7f050001;
    }

    public static final class string {
        public static final int at = 0x7f080012;
        public static final int avalanche_color = 0x7f080016;
        public static final int avalanche_home = 0x7f080015;
        public static final int avalanche_long = 0x7f080013;
        public static final int avalanche_short = 0x7f080014;
        public static final int blank = 0x7f080011;
        public static final int blues_color = 0x7f08001a;
        public static final int blues_home = 0x7f080019;
        public static final int blues_long = 0x7f080017;
        public static final int blues_short = 0x7f080018;
        public static final int bruins_color = 0x7f08001e;
        public static final int bruins_home = 0x7f08001d;
        public static final int bruins_long = 0x7f08001b;
        public static final int bruins_short = 0x7f08001c;
        public static final int canadiens_color = 0x7f080022;
        public static final int canadiens_home = 0x7f080021;
        public static final int canadiens_long = 0x7f08001f;
        public static final int canadiens_short = 0x7f080020;
        public static final int canucks_color = 0x7f080026;
        public static final int canucks_home = 0x7f080025;
        public static final int canucks_long = 0x7f080023;
        public static final int canucks_short = 0x7f080024;
        public static final int capitals_color1 = 0x7f08002a;
        public static final int capitals_color2 = 0x7f08002b;
        public static final int capitals_color3 = 0x7f08002c;
        public static final int capitals_color4 = 0x7f08002d;
        public static final int capitals_home = 0x7f080029;
        public static final int capitals_long = 0x7f080027;
        public static final int capitals_short = 0x7f080028;
        public static final int coyotes_color = 0x7f080031;
        public static final int coyotes_home = 0x7f080030;
        public static final int coyotes_long = 0x7f08002e;
        public static final int coyotes_short = 0x7f08002f;
        public static final int devils_color = 0x7f080035;
        public static final int devils_home = 0x7f080034;
        public static final int devils_long = 0x7f080032;
        public static final int devils_short = 0x7f080033;
        public static final int ducks_color = 0x7f080039;
        public static final int ducks_home = 0x7f080038;
        public static final int ducks_long = 0x7f080036;
        public static final int ducks_short = 0x7f080037;
        public static final int eula_accept = 0x7f080001;
        public static final int eula_refuse = 0x7f080002;
        public static final int eula_title = 0x7f080000;
        public static final int flames_color = 0x7f08003d;
        public static final int flames_home = 0x7f08003c;
        public static final int flames_long = 0x7f08003a;
        public static final int flames_short = 0x7f08003b;
        public static final int flyers_color = 0x7f080041;
        public static final int flyers_home = 0x7f080040;
        public static final int flyers_long = 0x7f08003e;
        public static final int flyers_short = 0x7f08003f;
        public static final int hawks_color = 0x7f080045;
        public static final int hawks_home = 0x7f080044;
        public static final int hawks_long = 0x7f080042;
        public static final int hawks_short = 0x7f080043;
        public static final int hurricanes_color = 0x7f080049;
        public static final int hurricanes_home = 0x7f080048;
        public static final int hurricanes_long = 0x7f080046;
        public static final int hurricanes_short = 0x7f080047;
        public static final int islanders_color = 0x7f08004d;
        public static final int islanders_home = 0x7f08004c;
        public static final int islanders_long = 0x7f08004a;
        public static final int islanders_short = 0x7f08004b;
        public static final int jackets_color = 0x7f080051;
        public static final int jackets_home = 0x7f080050;
        public static final int jackets_long = 0x7f08004e;
        public static final int jackets_short = 0x7f08004f;
        public static final int kings_color = 0x7f080055;
        public static final int kings_home = 0x7f080054;
        public static final int kings_long = 0x7f080052;
        public static final int kings_short = 0x7f080053;
        public static final int leafs_color = 0x7f080059;
        public static final int leafs_home = 0x7f080058;
        public static final int leafs_long = 0x7f080056;
        public static final int leafs_short = 0x7f080057;
        public static final int lightning_color = 0x7f08005d;
        public static final int lightning_home = 0x7f08005c;
        public static final int lightning_long = 0x7f08005a;
        public static final int lightning_short = 0x7f08005b;
        public static final int loading_text_long = 0x7f08000e;
        public static final int loading_text_medium = 0x7f08000f;
        public static final int loading_text_short = 0x7f080010;
        public static final int local_service_connected = 0x7f08000a;
        public static final int local_service_disconnected = 0x7f08000b;
        public static final int local_service_label = 0x7f080007;
        public static final int local_service_started = 0x7f080008;
        public static final int local_service_stopped = 0x7f080009;
        public static final int menu_resync = 0x7f080004;
        public static final int menu_settings = 0x7f080003;
        public static final int oilers_color = 0x7f080061;
        public static final int oilers_home = 0x7f080060;
        public static final int oilers_long = 0x7f08005e;
        public static final int oilers_short = 0x7f08005f;
        public static final int panthers_color = 0x7f080065;
        public static final int panthers_home = 0x7f080064;
        public static final int panthers_long = 0x7f080062;
        public static final int panthers_short = 0x7f080063;
        public static final int penguins_color = 0x7f080069;
        public static final int penguins_home = 0x7f080068;
        public static final int penguins_long = 0x7f080066;
        public static final int penguins_short = 0x7f080067;
        public static final int predators_color = 0x7f08006d;
        public static final int predators_home = 0x7f08006c;
        public static final int predators_long = 0x7f08006a;
        public static final int predators_short = 0x7f08006b;
        public static final int pref_notification_options = 0x7f080006;
        public static final int rangers_color = 0x7f080071;
        public static final int rangers_home = 0x7f080070;
        public static final int rangers_long = 0x7f08006e;
        public static final int rangers_short = 0x7f08006f;
        public static final int redwings_color = 0x7f080075;
        public static final int redwings_home = 0x7f080074;
        public static final int redwings_long = 0x7f080072;
        public static final int redwings_short = 0x7f080073;
        public static final int sabres_color = 0x7f080079;
        public static final int sabres_home = 0x7f080078;
        public static final int sabres_long = 0x7f080076;
        public static final int sabres_short = 0x7f080077;
        public static final int score_bad = 0x7f08000d;
        public static final int score_good = 0x7f08000c;
        public static final int senators_color = 0x7f08007d;
        public static final int senators_home = 0x7f08007c;
        public static final int senators_long = 0x7f08007a;
        public static final int senators_short = 0x7f08007b;
        public static final int set_preferences = 0x7f080005;
        public static final int sharks_color = 0x7f080081;
        public static final int sharks_home = 0x7f080080;
        public static final int sharks_long = 0x7f08007e;
        public static final int sharks_short = 0x7f08007f;
        public static final int stars_color = 0x7f080085;
        public static final int stars_home = 0x7f080084;
        public static final int stars_long = 0x7f080082;
        public static final int stars_short = 0x7f080083;
        public static final int thrashers_color = 0x7f080089;
        public static final int thrashers_home = 0x7f080088;
        public static final int thrashers_long = 0x7f080086;
        public static final int thrashers_short = 0x7f080087;
        public static final int time_day = 0x7f08008e;
        public static final int time_days = 0x7f08008f;
        public static final int time_hour = 0x7f080090;
        public static final int time_hours = 0x7f080091;
        public static final int time_minute = 0x7f080092;
        public static final int time_minutes = 0x7f080093;
        public static final int time_now = 0x7f080094;
        public static final int wild_color = 0x7f08008d;
        public static final int wild_home = 0x7f08008c;
        public static final int wild_long = 0x7f08008a;
        public static final int wild_short = 0x7f08008b;
    }

    public static final class style {
        public static final int GSTextViewRow = 0x7f090001;
        public static final int GSTextViewRow_Header = 0x7f090002;
        public static final int GSTitle = 0x7f090000;
    }

    public static final class xml {
        public static final int preferences = 0x7f040000;
    }

    public static final class styleable {
        /**
         * Attributes that can be used with a SeekBarPreference.
         * <p/>
         * <p/>
         * Includes the following attributes:<p>
         * <p/>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #com_ralnerel_gamesync_hockey_sharks_SeekBarPreference_minimum com.ralnerel.gamesync.hockey.sharks:minimum}</code></td><td> *    <!-- Preference type --></td></tr>
         * </table>
         *
         * @see #com_ralnerel_gamesync_hockey_sharks_SeekBarPreference_minimum
         */
        public static final int[] com_ralnerel_gamesync_hockey_sharks_SeekBarPreference = {
                0x7f010002
        };
        /**
         * <p>This symbol is the offset where the {@link com.ralnerel.gamesync.hockey.sharks.R.attr#minimum}
         * attribute's value can be found in the {@link #com_ralnerel_gamesync_hockey_sharks_SeekBarPreference} array.
         *
         * @attr name com.ralnerel.gamesync.hockey.sharks:minimum
         */
        public static final int com_ralnerel_gamesync_hockey_sharks_SeekBarPreference_minimum = 0;
        /**
         * Attributes that can be used with a AdView.
         * <p/>
         * <p/>Includes the following attributes:<p>
         * <p/>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #com_google_ads_AdView_adSize com.google.ads:adSize}</code></td><td><p>Must be a 16 or 32 bit <code>AdSize</code> value.</p>
         * <p/>
         * <p>This may also be an enumerated value from {@link AdSize}.</td></tr>
         * <tr><td><code>{@link #com_google_ads_AdView_adUnitId com.google.ads:adUnitId}</code></td><td><p>Must be a string.</p>
         * </td></tr>
         * </table>
         *
         * @see #com_google_ads_AdView_adSize
         * @see #com_google_ads_AdView_adUnitId
         */
        public static final int[] com_google_ads_AdView = {
                0x7f010000, 0x7f010001
        };
        /**
         * <p>This symbol is the offset where the {@link com.ralnerel.gamesync.hockey.sharks.R.attr#adSize}
         * attribute's value can be found in the {@link #com_google_ads_AdView} array.
         *
         * @attr name com.google.ads:adSize
         * @see AdSize
         */
        public static final int com_google_ads_AdView_adSize = 0;
        /**
         * <p>This symbol is the offset where the {@link com.ralnerel.gamesync.hockey.sharks.R.attr#adUnitId}
         * attribute's value can be found in the {@link #com_google_ads_AdView} array.
         *
         * @attr name com.google.ads:adUnitId
         */
        public static final int com_google_ads_AdView_adUnitId = 1;
    }
}
