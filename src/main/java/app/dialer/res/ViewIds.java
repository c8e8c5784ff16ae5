/*
 * Holds one public static int per named view, each set from a literal at class initialisation, so
 * callers read these values by name from one shared place. As in the sibling holders, the fields
 * are not final: they are not compile-time constants, they cannot label switch cases, and any
 * assignment changes what every later reader gets. Names are sorted by character code, so an
 * uppercase letter or digit comes before '_' and '_' before a lowercase letter, and the values
 * rise strictly in that order from 2131427343 to 2131428468. No value here also appears in
 * LayoutIds or MenuIds.
 */
package app.dialer.res;

/**
 * Abstract, with no methods, so it cannot be instantiated directly; each field is read as ViewIds
 * plus its name, for example ViewIds.toolbar, which gives 2131428372 as declared.
 */
public abstract class ViewIds {
    public static int ac = 2131427343;
    /**
     * Values are not consecutive across the whole list: ac is 2131427343 and ads_holder is
     * 2131427421, so a field's value cannot in general be derived from its neighbour's by adding
     * one.
     */
    public static int ads_holder = 2131427421;
    public static int afterTrack = 2131427423;
    public static int appBar = 2131427435;
    public static int appBarLayout = 2131427436;
    public static int banner_container = 2131427466;
    public static int banner_holder = 2131427469;
    public static int beforeTrack = 2131427473;
    public static int bottomBar = 2131427482;
    public static int bottomButtonsGroup = 2131427483;
    /**
     * btnDone, btnOk and btnPermission sort before btn_accept because 'D', 'O' and 'P' have lower
     * character codes than '_', which is why camelCase and snake_case names interleave rather than
     * forming separate blocks.
     */
    public static int btnDone = 2131427496;
    public static int btnOk = 2131427497;
    public static int btnPermission = 2131427498;
    /**
     * The ten btn_ fields run consecutively, 2131427499 to 2131427508, one apart in name order.
     */
    public static int btn_accept = 2131427499;
    public static int btn_add_call = 2131427500;
    public static int btn_end = 2131427501;
    public static int btn_hold = 2131427502;
    public static int btn_keypad = 2131427503;
    public static int btn_manage_conference = 2131427504;
    public static int btn_merge = 2131427505;
    public static int btn_mute = 2131427506;
    public static int btn_speaker = 2131427507;
    public static int btn_swap = 2131427508;
    /**
     * checkBox (2131427527) and checkboxItem (2131427529) hold separate values; 'B' sorts before
     * 'b', which places checkBox first.
     */
    public static int checkBox = 2131427527;
    public static int checkboxItem = 2131427529;
    public static int circle = 2131427532;
    public static int circle_square = 2131427534;
    public static int clBottomView = 2131427535;
    public static int clDialogView = 2131427536;
    public static int companyLayout = 2131427543;
    /**
     * contactNumberType and contact_number_type, like contactNumbersHolder and
     * contact_numbers_holder, are separate fields with separate values (2131427547 against
     * 2131427551); they are not aliases, so writing one name where the other was meant passes a
     * different integer.
     */
    public static int contactNumberType = 2131427547;
    public static int contactNumbersHolder = 2131427548;
    public static int contactRecyclerView = 2131427549;
    public static int contact_number_holder = 2131427550;
    public static int contact_number_type = 2131427551;
    public static int contact_numbers_holder = 2131427552;
    public static int cropImageView = 2131427563;
    public static int custom = 2131427567;
    public static int dialog_radio_group = 2131427585;
    /**
     * The ten digit holders are consecutive in digit order, so as declared dialpadNHolder equals
     * dialpad0Holder plus N; for example, 2131427586 + 7 = 2131427593 for dialpad7Holder. This
     * holds only while none of these non-final fields is reassigned.
     */
    public static int dialpad0Holder = 2131427586;
    public static int dialpad1Holder = 2131427587;
    public static int dialpad2Holder = 2131427588;
    public static int dialpad3Holder = 2131427589;
    public static int dialpad4Holder = 2131427590;
    public static int dialpad5Holder = 2131427591;
    public static int dialpad6Holder = 2131427592;
    public static int dialpad7Holder = 2131427593;
    public static int dialpad8Holder = 2131427594;
    public static int dialpad9Holder = 2131427595;
    /**
     * dialpadAsteriskHolder follows the digits at 2131427596, but dialpadHashtagHolder is
     * 2131427598, because dialpadClearChar takes 2131427597 in name order.
     */
    public static int dialpadAsteriskHolder = 2131427596;
    public static int dialpadClearChar = 2131427597;
    public static int dialpadHashtagHolder = 2131427598;
    /**
     * dialpadInput (2131427599) and dialpad_input (2131427600) are distinct adjacent values; the
     * camelCase name sorts first because 'I' precedes '_'.
     */
    public static int dialpadInput = 2131427599;
    public static int dialpad_input = 2131427600;
    public static int dialpad_wrapper = 2131427601;
    public static int empty = 2131427628;
    /**
     * The eleven et fields run without gaps from 2131427634 to 2131427644, in name order.
     */
    public static int etCompanyName = 2131427634;
    public static int etCompanyTitle = 2131427635;
    public static int etFirstName = 2131427636;
    public static int etMiddleName = 2131427637;
    public static int etNameSuffix = 2131427638;
    public static int etNewMessage = 2131427639;
    public static int etPhoneNumber = 2131427640;
    public static int etPrefixName = 2131427641;
    public static int etSearch = 2131427642;
    public static int etSurname = 2131427643;
    public static int etTitle = 2131427644;
    public static int fab_action = 2131427648;
    public static int fastScroller = 2131427650;
    public static int fastscrollPopupTV = 2131427651;
    public static int favRecyclerView = 2131427652;
    public static int firstNameLayout = 2131427657;
    public static int fit_image = 2131427663;
    public static int fragment_container = 2131427668;
    public static int free = 2131427670;
    /**
     * The twelve guideline fields are consecutive, 2131427684 to 2131427695; guideline_left sorts
     * before guideline_left_appbar because a name that is a prefix of another comes first.
     */
    public static int guideline_bottom = 2131427684;
    public static int guideline_left = 2131427685;
    public static int guideline_left_appbar = 2131427686;
    public static int guideline_left_bottom = 2131427687;
    public static int guideline_left_button = 2131427688;
    public static int guideline_left_top = 2131427689;
    public static int guideline_right = 2131427690;
    public static int guideline_right_appbar = 2131427691;
    public static int guideline_right_bottom = 2131427692;
    public static int guideline_right_button = 2131427693;
    public static int guideline_right_top = 2131427694;
    public static int guideline_top = 2131427695;
    public static int horizontal = 2131427703;
    public static int ic_accept = 2131427705;
    public static int ic_decline = 2131427706;
    public static int imgBtnBottom = 2131427717;
    public static int imgBtnTop = 2131427718;
    public static int img_call_end = 2131427719;
    public static int img_contact_detail = 2131427720;
    public static int itemContactFrame = 2131427732;
    public static int item_contact_image = 2131427733;
    public static int item_contact_name = 2131427734;
    public static int item_contact_number = 2131427735;
    /**
     * From ivAddMsg to iv_thumb, the thirty fields sit one apart, 2131427737 to 2131427766, with
     * the iv_ names last because '_' sorts after every uppercase letter.
     */
    public static int ivAddMsg = 2131427737;
    public static int ivBG = 2131427738;
    public static int ivBack = 2131427739;
    public static int ivBlock = 2131427740;
    public static int ivBtn = 2131427741;
    public static int ivCall = 2131427742;
    public static int ivCallType = 2131427743;
    public static int ivCaller = 2131427744;
    public static int ivCancel = 2131427745;
    public static int ivClose = 2131427746;
    public static int ivContact = 2131427747;
    public static int ivContactImage = 2131427748;
    public static int ivContactImg = 2131427749;
    public static int ivDialogImg = 2131427750;
    public static int ivFavorite = 2131427751;
    public static int ivMainBg = 2131427752;
    public static int ivMenu = 2131427753;
    public static int ivMiniCallType = 2131427754;
    public static int ivOpenDialpad = 2131427755;
    public static int ivPhone = 2131427756;
    public static int ivRecentContact = 2131427757;
    public static int ivSetting = 2131427758;
    public static int ivSim1 = 2131427759;
    public static int ivSim2 = 2131427760;
    public static int ivSwipeThumbBottom = 2131427761;
    public static int ivSwipeThumbTop = 2131427762;
    public static int ivTransparent = 2131427763;
    public static int iv_sim = 2131427764;
    public static int iv_storage = 2131427765;
    public static int iv_thumb = 2131427766;
    public static int layout_blue = 2131427771;
    public static int layout_contain = 2131427773;
    /**
     * ll2Call sorts first among the ll fields because the digit '2' has a lower code than any
     * letter; the ll run then continues unbroken through ll_search at 2131427833.
     */
    public static int ll2Call = 2131427788;
    public static int llAddToContact = 2131427789;
    public static int llBlock = 2131427790;
    public static int llBlockNumbers = 2131427791;
    public static int llBlockUnknown = 2131427792;
    public static int llBottom = 2131427793;
    public static int llCall = 2131427794;
    public static int llCallFullScreen = 2131427795;
    public static int llContactInfo = 2131427796;
    public static int llCreateNewContact = 2131427797;
    public static int llCustomCallStyle = 2131427798;
    public static int llDefaultDial = 2131427799;
    public static int llDefaultTab = 2131427800;
    public static int llDelete = 2131427801;
    public static int llDetail = 2131427802;
    public static int llDialPadBtnView = 2131427803;
    public static int llDialPadTone = 2131427804;
    public static int llDialPadVibrate = 2131427805;
    public static int llEndCall = 2131427806;
    public static int llFav = 2131427807;
    public static int llFavorite = 2131427808;
    public static int llGroupSubCall = 2131427809;
    public static int llHistory = 2131427810;
    public static int llHoldPhoneNoView = 2131427811;
    public static int llInfo = 2131427812;
    public static int llMsg = 2131427813;
    public static int llPersonalize = 2131427814;
    public static int llPhoneNumber = 2131427815;
    public static int llPhoneNumberType = 2131427816;
    public static int llPostCallDialog = 2131427817;
    public static int llQuickMes = 2131427818;
    public static int llRingtone = 2131427819;
    public static int llSavingContact = 2131427820;
    public static int llSelectAll = 2131427821;
    public static int llSendAMsg = 2131427822;
    public static int llSpeedDial = 2131427823;
    public static int llTheme = 2131427824;
    public static int llUnBlock = 2131427825;
    public static int llUnFav = 2131427826;
    public static int llUnlockProFeatures = 2131427827;
    public static int llWP = 2131427828;
    public static int llWhatsapp = 2131427829;
    public static int ll_bottom_option = 2131427830;
    public static int ll_phone_view = 2131427831;
    public static int ll_saving = 2131427832;
    public static int ll_search = 2131427833;
    /**
     * The ly fields carry straight on from the ll run at 2131427834, but they skip 2131427848
     * between ly_keypad and ly_manage_conference, so an offset taken across that point is larger
     * by one than the count of names between.
     */
    public static int lyBottom = 2131427834;
    public static int lyHideKeypad = 2131427835;
    public static int ly_accept = 2131427836;
    public static int ly_add_call = 2131427837;
    public static int ly_audio_holder = 2131427838;
    public static int ly_background = 2131427839;
    public static int ly_button = 2131427840;
    public static int ly_decline = 2131427841;
    public static int ly_end = 2131427842;
    public static int ly_hold = 2131427843;
    public static int ly_incoming = 2131427844;
    public static int ly_items_holder = 2131427845;
    public static int ly_keyPad_holder = 2131427846;
    public static int ly_keypad = 2131427847;
    public static int ly_manage_conference = 2131427849;
    public static int ly_merge = 2131427850;
    public static int ly_mute = 2131427851;
    public static int ly_number_holder = 2131427852;
    public static int ly_numbers_holder = 2131427853;
    public static int ly_speaker = 2131427854;
    public static int ly_swap = 2131427855;
    public static int main = 2131427857;
    public static int main_banner_layout = 2131427858;
    public static int main_other_layout = 2131427859;
    /**
     * The menu_ fields jump from main_other_layout's 2131427859 to 2131428074, and they are
     * distinct from every value in MenuIds, all of which are 2131755008 or higher.
     */
    public static int menu_add_bg = 2131428074;
    public static int menu_add_contact = 2131428075;
    public static int menu_block = 2131428076;
    public static int menu_call = 2131428077;
    public static int menu_contact_edit = 2131428078;
    public static int menu_contact_set_default = 2131428079;
    public static int menu_contact_share = 2131428080;
    public static int menu_copy = 2131428081;
    public static int menu_delete = 2131428082;
    public static int menu_details = 2131428083;
    public static int menu_msg = 2131428084;
    public static int menu_save = 2131428085;
    public static int menu_unBlock = 2131428086;
    public static int middleNameLayout = 2131428089;
    public static int nameSuffixLayout = 2131428127;
    public static int nameText = 2131428128;
    public static int native_ads = 2131428136;
    public static int native_container = 2131428138;
    public static int navigation_contacts = 2131428148;
    public static int navigation_favorites = 2131428149;
    public static int navigation_recent = 2131428151;
    public static int not_show = 2131428160;
    public static int original_bottom_margin = 2131428184;
    public static int original_top_margin = 2131428185;
    public static int popup_layout = 2131428202;
    public static int prefixNameLayout = 2131428205;
    public static int preview = 2131428207;
    public static int progress_fpd = 2131428213;
    public static int radio_button = 2131428217;
    /**
     * The four ratio fields are ordered by their name characters, so ratio_16_9 comes before
     * ratio_3_4 and ratio_9_16 comes last; the values follow that text order, not the size of the
     * ratio.
     */
    public static int ratio_16_9 = 2131428220;
    public static int ratio_3_4 = 2131428221;
    public static int ratio_4_3 = 2131428222;
    public static int ratio_9_16 = 2131428223;
    public static int recentRecyclerView = 2131428224;
    public static int recentTypeRecyclerView = 2131428225;
    public static int recyclerView = 2131428227;
    public static int routeIcon = 2131428241;
    public static int routeName = 2131428242;
    public static int rvBlockNumber = 2131428245;
    public static int rvCallHistory = 2131428246;
    public static int rvSpeedDial = 2131428247;
    public static int selectAllCheckBox = 2131428270;
    public static int shimmer_view_container = 2131428276;
    public static int show_always = 2131428281;
    public static int show_on_touch = 2131428284;
    public static int square = 2131428303;
    public static int surnameLayout = 2131428321;
    /**
     * The six switch fields are consecutive, 2131428322 to 2131428327. Several share their suffix
     * with an ll field and a tv field; for example, switchDialPadTone, llDialPadTone and
     * tvDialPadTone hold three different values.
     */
    public static int switchCallFullScreen = 2131428322;
    public static int switchDefaultDial = 2131428323;
    public static int switchDialPadTone = 2131428324;
    public static int switchDialPadVibrate = 2131428325;
    public static int switchGroupSubCall = 2131428326;
    public static int switchPostCallDialog = 2131428327;
    public static int thumbIV = 2131428363;
    public static int titleLayout = 2131428367;
    public static int titleText = 2131428368;
    public static int toolbar = 2131428372;
    public static int topHoldAddGroup = 2131428374;
    public static int topSwapMergeGroup = 2131428376;
    public static int trackView = 2131428379;
    /**
     * The tv fields run unbroken from tvBlockNumber at 2131428391 to tv_type at 2131428446; the
     * tv_ names come after tvWriteYourMsg because '_' has a higher code than 'W'.
     */
    public static int tvBlockNumber = 2131428391;
    public static int tvCallStatus = 2131428392;
    public static int tvCallTime = 2131428393;
    public static int tvCallerName = 2131428394;
    public static int tvCancel = 2131428395;
    public static int tvCompanyName = 2131428396;
    public static int tvContactName = 2131428397;
    public static int tvContactNo = 2131428398;
    public static int tvContactNumber = 2131428399;
    public static int tvDate = 2131428400;
    public static int tvDefaultDial = 2131428401;
    public static int tvDefaultTab = 2131428402;
    public static int tvDefaultTabValue = 2131428403;
    public static int tvDelete = 2131428404;
    public static int tvDialContactNO = 2131428405;
    public static int tvDialContactName = 2131428406;
    public static int tvDialPadTone = 2131428407;
    public static int tvDialPadVibrate = 2131428408;
    public static int tvDialRecentName = 2131428409;
    public static int tvDuration = 2131428410;
    public static int tvEdit = 2131428411;
    public static int tvEmptyNote = 2131428412;
    public static int tvFavContactName = 2131428413;
    public static int tvGroupSubCall = 2131428414;
    public static int tvIndex = 2131428415;
    public static int tvMessage = 2131428416;
    public static int tvMsg = 2131428417;
    public static int tvPhoneNo = 2131428418;
    public static int tvPhoneNumberType = 2131428419;
    public static int tvPositive = 2131428420;
    public static int tvPostCallDialog = 2131428421;
    public static int tvPrivacyPolicy = 2131428422;
    public static int tvRateUs = 2131428423;
    public static int tvRecentContactName = 2131428424;
    public static int tvRecentTime = 2131428425;
    public static int tvRingtoneTitle = 2131428426;
    public static int tvSave = 2131428427;
    public static int tvSavingContact = 2131428428;
    public static int tvSavingTo = 2131428429;
    public static int tvSelectAll = 2131428430;
    public static int tvSelectPhoneType = 2131428431;
    public static int tvSetAsDefault = 2131428432;
    public static int tvShareApp = 2131428433;
    public static int tvThemeValue = 2131428434;
    public static int tvTime = 2131428435;
    /**
     * tvTitle (2131428436) and tv_title (2131428445) are separate fields nine apart, so code must
     * name the exact one it means; neither reads the other.
     */
    public static int tvTitle = 2131428436;
    public static int tvVersionValue = 2131428437;
    public static int tvWriteYourMsg = 2131428438;
    public static int tv_block = 2131428439;
    public static int tv_cancel = 2131428440;
    public static int tv_contact_number = 2131428441;
    public static int tv_desc = 2131428442;
    public static int tv_main_title = 2131428443;
    public static int tv_message = 2131428444;
    public static int tv_title = 2131428445;
    public static int tv_type = 2131428446;
    /**
     * The seven txt_ fields continue the run directly after tv_type, from 2131428447 to
     * 2131428453.
     */
    public static int txt_decline = 2131428447;
    public static int txt_holdInfo = 2131428448;
    public static int txt_name = 2131428449;
    public static int txt_number = 2131428450;
    public static int txt_slide = 2131428451;
    public static int txt_speaker = 2131428452;
    public static int txt_status = 2131428453;
    /**
     * vertical at 2131428459 and horizontal at 2131427703 are far apart because each is placed by
     * its own first letter in the sorted order.
     */
    public static int vertical = 2131428459;
    public static int view = 2131428462;
    public static int view1 = 2131428463;
    public static int view2 = 2131428464;
    public static int viewPagerBg = 2131428465;
    public static int viewPagerButton = 2131428466;
    /**
     * viewStub_holdInfo and viewStub_holdKeypad end the list with its largest values, 2131428467
     * and 2131428468, placed after viewPagerButton because 'S' follows 'P'.
     */
    public static int viewStub_holdInfo = 2131428467;
    public static int viewStub_holdKeypad = 2131428468;
}
