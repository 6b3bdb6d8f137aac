package com.cs.bd.modular;

public final class R {
/**
 * Both IDs share type byte 0x05, with entries 0x0040 and 0x02fe.
 */
public static final class color {
    public static final int black = 0x7f050040;
    public static final int white = 0x7f0502fe;
}

/**
 * Holds 300 drawable IDs that form one unbroken run of entry indexes, 0x026f through 0x039a, all
 * under type byte 0x07. Each ID packs the package byte, then the type byte, then a 16-bit entry
 * index. So 0x7f07026f reads as package 0x7f, type 0x07, entry 0x026f (623). The fields are
 * compile-time int constants, so javac copies their values into every class that reads them.
 * Editing a value here leaves the old copies in place until those classes are rebuilt as well. The
 * values must agree with the resource table packaged with the app; otherwise a lookup by one of
 * these IDs reaches a different resource or none. Fields are sorted by name, and each field takes
 * the next entry index, so no two fields share a value.
 */
public static final class drawable {
    /**
     * This is the lowest ID in the run. Entry 0x026f is 623, so 300 entries end at 623 + 299 = 922
     * (0x039a).
     */
    public static final int junk_adktroh196 = 0x7f07026f;
    public static final int junk_admcced82 = 0x7f070270;
    public static final int junk_aedcgob40 = 0x7f070271;
    public static final int junk_aibpcbb27 = 0x7f070272;
    public static final int junk_aihbmyc76 = 0x7f070273;
    public static final int junk_anjgkdk263 = 0x7f070274;
    public static final int junk_anzaapf145 = 0x7f070275;
    public static final int junk_apbhrug176 = 0x7f070276;
    public static final int junk_apumqie112 = 0x7f070277;
    public static final int junk_apvsigk266 = 0x7f070278;
    public static final int junk_aqwohmg168 = 0x7f070279;
    public static final int junk_arbwcj9 = 0x7f07027a;
    public static final int junk_avuawjj243 = 0x7f07027b;
    public static final int junk_ayddlzc77 = 0x7f07027c;
    public static final int junk_bfhnhfi213 = 0x7f07027d;
    public static final int junk_bizqskh192 = 0x7f07027e;
    public static final int junk_bjzsabg157 = 0x7f07027f;
    public static final int junk_bkyshdl289 = 0x7f070280;
    public static final int junk_bloswc2 = 0x7f070281;
    public static final int junk_bomuaif138 = 0x7f070282;
    public static final int junk_bqyakvg177 = 0x7f070283;
    public static final int junk_bvzroqe120 = 0x7f070284;
    public static final int junk_bzkpcue124 = 0x7f070285;
    public static final int junk_cazycrf147 = 0x7f070286;
    public static final int junk_ccamncg158 = 0x7f070287;
    public static final int junk_chzufxb49 = 0x7f070288;
    public static final int junk_cksamcl288 = 0x7f070289;
    public static final int junk_cmzzggc58 = 0x7f07028a;
    public static final int junk_coohlrd95 = 0x7f07028b;
    public static final int junk_cpwixof144 = 0x7f07028c;
    public static final int junk_csoxech184 = 0x7f07028d;
    public static final int junk_cthpwsk278 = 0x7f07028e;
    public static final int junk_cvlkmej238 = 0x7f07028f;
    public static final int junk_cwybau20 = 0x7f070290;
    public static final int junk_cwybuwd100 = 0x7f070291;
    public static final int junk_cwzihze129 = 0x7f070292;
    public static final int junk_cydcokb36 = 0x7f070293;
    public static final int junk_datqjyg180 = 0x7f070294;
    public static final int junk_desuigd84 = 0x7f070295;
    public static final int junk_dfyxszg181 = 0x7f070296;
    public static final int junk_diecyui228 = 0x7f070297;
    public static final int junk_djanjjg165 = 0x7f070298;
    public static final int junk_dlbfgfj239 = 0x7f070299;
    public static final int junk_dlsdekj244 = 0x7f07029a;
    public static final int junk_dqgsqzk285 = 0x7f07029b;
    public static final int junk_dsfdxle115 = 0x7f07029c;
    public static final int junk_dtxyyxe127 = 0x7f07029d;
    public static final int junk_dvsljbj235 = 0x7f07029e;
    public static final int junk_dwygyjk269 = 0x7f07029f;
    /**
     * Any field's entry is 0x026f plus its zero-based position in this list. This is position 49,
     * so 623 + 49 = 672 = 0x02a0.
     */
    public static final int junk_dxzltcf132 = 0x7f0702a0;
    public static final int junk_eakfjqb42 = 0x7f0702a1;
    public static final int junk_ecyowkl296 = 0x7f0702a2;
    public static final int junk_egfddeh186 = 0x7f0702a3;
    public static final int junk_eikusvb47 = 0x7f0702a4;
    public static final int junk_ekrxkdj237 = 0x7f0702a5;
    public static final int junk_emdlgre121 = 0x7f0702a6;
    public static final int junk_enzuvph197 = 0x7f0702a7;
    public static final int junk_eoecnvj255 = 0x7f0702a8;
    public static final int junk_eoknmag156 = 0x7f0702a9;
    public static final int junk_epptkk10 = 0x7f0702aa;
    public static final int junk_eqgqdpg171 = 0x7f0702ab;
    public static final int junk_eqryphk267 = 0x7f0702ac;
    public static final int junk_erdmlkg166 = 0x7f0702ad;
    public static final int junk_ervpsvd99 = 0x7f0702ae;
    public static final int junk_evhiske114 = 0x7f0702af;
    public static final int junk_evqrpmh194 = 0x7f0702b0;
    public static final int junk_extrzce106 = 0x7f0702b1;
    public static final int junk_eyvaric60 = 0x7f0702b2;
    public static final int junk_fdixdjf139 = 0x7f0702b3;
    public static final int junk_fhnconb39 = 0x7f0702b4;
    public static final int junk_fkibzef134 = 0x7f0702b5;
    public static final int junk_flzcpkk270 = 0x7f0702b6;
    public static final int junk_fnliwff135 = 0x7f0702b7;
    public static final int junk_fsgazgb32 = 0x7f0702b8;
    public static final int junk_fwyoejd87 = 0x7f0702b9;
    public static final int junk_fxwnkwe126 = 0x7f0702ba;
    public static final int junk_gcjtxld89 = 0x7f0702bb;
    public static final int junk_gicvlok274 = 0x7f0702bc;
    public static final int junk_gpbipde107 = 0x7f0702bd;
    public static final int junk_gpyrfqh198 = 0x7f0702be;
    public static final int junk_gxxbpse122 = 0x7f0702bf;
    public static final int junk_hbpcsdb29 = 0x7f0702c0;
    public static final int junk_hdtcyyb50 = 0x7f0702c1;
    public static final int junk_hfhvlpj249 = 0x7f0702c2;
    public static final int junk_hfpztuk280 = 0x7f0702c3;
    public static final int junk_hizojih190 = 0x7f0702c4;
    public static final int junk_hmgghmb38 = 0x7f0702c5;
    public static final int junk_hnovtfh187 = 0x7f0702c6;
    public static final int junk_hnqlklb37 = 0x7f0702c7;
    public static final int junk_hresgth201 = 0x7f0702c8;
    public static final int junk_hrlqah7 = 0x7f0702c9;
    public static final int junk_hwojukc62 = 0x7f0702ca;
    public static final int junk_iamqynj247 = 0x7f0702cb;
    public static final int junk_ibqrxec56 = 0x7f0702cc;
    public static final int junk_idzqhrc69 = 0x7f0702cd;
    public static final int junk_igmxrfc57 = 0x7f0702ce;
    public static final int junk_igqxas18 = 0x7f0702cf;
    public static final int junk_igrzroe118 = 0x7f0702d0;
    public static final int junk_ihobbuc72 = 0x7f0702d1;
    public static final int junk_ijcsepi223 = 0x7f0702d2;
    public static final int junk_ijigrge110 = 0x7f0702d3;
    public static final int junk_ijylpah182 = 0x7f0702d4;
    public static final int junk_ikqduud98 = 0x7f0702d5;
    public static final int junk_iokresc70 = 0x7f0702d6;
    public static final int junk_iownqpc67 = 0x7f0702d7;
    public static final int junk_irhmcfe109 = 0x7f0702d8;
    public static final int junk_irspehd85 = 0x7f0702d9;
    public static final int junk_ivvchvf151 = 0x7f0702da;
    public static final int junk_ixivthl293 = 0x7f0702db;
    public static final int junk_ixubxcd80 = 0x7f0702dc;
    public static final int junk_jcrdglf141 = 0x7f0702dd;
    public static final int junk_jczxutf149 = 0x7f0702de;
    public static final int junk_jhhhqbf131 = 0x7f0702df;
    public static final int junk_jjmacp15 = 0x7f0702e0;
    public static final int junk_jnpcjub46 = 0x7f0702e1;
    public static final int junk_jqbeili219 = 0x7f0702e2;
    public static final int junk_jyreiy24 = 0x7f0702e3;
    public static final int junk_jyyhute123 = 0x7f0702e4;
    public static final int junk_jzicwmj246 = 0x7f0702e5;
    public static final int junk_kcwzetg175 = 0x7f0702e6;
    public static final int junk_kgjcudg159 = 0x7f0702e7;
    public static final int junk_khdyfyk284 = 0x7f0702e8;
    public static final int junk_kksrtri225 = 0x7f0702e9;
    public static final int junk_kmfdqbi209 = 0x7f0702ea;
    public static final int junk_knazbmf142 = 0x7f0702eb;
    public static final int junk_knzbvhg163 = 0x7f0702ec;
    public static final int junk_koutluh202 = 0x7f0702ed;
    public static final int junk_kpmmwgj240 = 0x7f0702ee;
    public static final int junk_kqnyqwg178 = 0x7f0702ef;
    public static final int junk_krshgpe119 = 0x7f0702f0;
    public static final int junk_kxlchnk273 = 0x7f0702f1;
    public static final int junk_kygvpoc66 = 0x7f0702f2;
    public static final int junk_lajqecb28 = 0x7f0702f3;
    public static final int junk_lecnaal286 = 0x7f0702f4;
    public static final int junk_lgvhwml298 = 0x7f0702f5;
    public static final int junk_lmjihve125 = 0x7f0702f6;
    public static final int junk_lpuyzsh200 = 0x7f0702f7;
    public static final int junk_lqivgii216 = 0x7f0702f8;
    public static final int junk_lraxbyd102 = 0x7f0702f9;
    public static final int junk_ltajjz25 = 0x7f0702fa;
    public static final int junk_ltoafxh205 = 0x7f0702fb;
    public static final int junk_lzfhwhh189 = 0x7f0702fc;
    public static final int junk_mbfhndd81 = 0x7f0702fd;
    /**
     * The low 16 bits, 0x02fe, match those of R$color.white, but the type bytes differ (0x07
     * against 0x05). The two full IDs are therefore distinct, so compare whole ints and never only
     * the entry part.
     */
    public static final int junk_mcrutvh203 = 0x7f0702fe;
    public static final int junk_mdlrvdi211 = 0x7f0702ff;
    public static final int junk_mevhco14 = 0x7f070300;
    public static final int junk_mftkuq16 = 0x7f070301;
    public static final int junk_mgikbtc71 = 0x7f070302;
    public static final int junk_mhdbqbl287 = 0x7f070303;
    public static final int junk_mhgevog170 = 0x7f070304;
    public static final int junk_moraiwi230 = 0x7f070305;
    public static final int junk_mpyqmw22 = 0x7f070306;
    public static final int junk_mqkmjoj248 = 0x7f070307;
    public static final int junk_mqvfkcc54 = 0x7f070308;
    public static final int junk_msbuame116 = 0x7f070309;
    public static final int junk_mybpxsd96 = 0x7f07030a;
    public static final int junk_nbcvqwc74 = 0x7f07030b;
    public static final int junk_ncmdojc61 = 0x7f07030c;
    public static final int junk_nhwtpfd83 = 0x7f07030d;
    public static final int junk_nigoaig164 = 0x7f07030e;
    public static final int junk_nksuvij242 = 0x7f07030f;
    public static final int junk_nlawttk279 = 0x7f070310;
    public static final int junk_nwnvfwj256 = 0x7f070311;
    public static final int junk_nxemonl299 = 0x7f070312;
    public static final int junk_nzyakdc55 = 0x7f070313;
    public static final int junk_ocuqlxd101 = 0x7f070314;
    public static final int junk_odfkzcj236 = 0x7f070315;
    public static final int junk_oeofbwk282 = 0x7f070316;
    public static final int junk_oeqlkik268 = 0x7f070317;
    public static final int junk_oexioaj234 = 0x7f070318;
    public static final int junk_oijfcxi231 = 0x7f070319;
    public static final int junk_ojztxtd97 = 0x7f07031a;
    public static final int junk_omhhnxg179 = 0x7f07031b;
    public static final int junk_omuzbpk275 = 0x7f07031c;
    public static final int junk_ontxgg6 = 0x7f07031d;
    public static final int junk_ootgpki218 = 0x7f07031e;
    public static final int junk_opdrbxj257 = 0x7f07031f;
    public static final int junk_oqkbrqi224 = 0x7f070320;
    public static final int junk_orwhsn13 = 0x7f070321;
    public static final int junk_osvtegg162 = 0x7f070322;
    public static final int junk_ovtssv21 = 0x7f070323;
    public static final int junk_owskynd91 = 0x7f070324;
    public static final int junk_owxlcgl292 = 0x7f070325;
    public static final int junk_oxxwjyi232 = 0x7f070326;
    public static final int junk_ozxbprb43 = 0x7f070327;
    public static final int junk_pckbraf130 = 0x7f070328;
    public static final int junk_pjyxcje113 = 0x7f070329;
    public static final int junk_ppomimc64 = 0x7f07032a;
    public static final int junk_pqimmvc73 = 0x7f07032b;
    public static final int junk_psrknm12 = 0x7f07032c;
    public static final int junk_pzxnjak260 = 0x7f07032d;
    public static final int junk_qbdznlk271 = 0x7f07032e;
    public static final int junk_qbmmvnc65 = 0x7f07032f;
    public static final int junk_qemxewh204 = 0x7f070330;
    public static final int junk_qiwofib34 = 0x7f070331;
    public static final int junk_qmggsvk281 = 0x7f070332;
    public static final int junk_qmjqwxk283 = 0x7f070333;
    public static final int junk_qoxthyf154 = 0x7f070334;
    public static final int junk_qpzyoll297 = 0x7f070335;
    public static final int junk_quedmei212 = 0x7f070336;
    public static final int junk_qugchbk261 = 0x7f070337;
    public static final int junk_quhxnmi220 = 0x7f070338;
    public static final int junk_qurdyng169 = 0x7f070339;
    public static final int junk_qxtsef5 = 0x7f07033a;
    public static final int junk_qykepqg172 = 0x7f07033b;
    public static final int junk_qzefezf155 = 0x7f07033c;
    public static final int junk_rajganh195 = 0x7f07033d;
    public static final int junk_rbayhkf140 = 0x7f07033e;
    public static final int junk_reqbhhj241 = 0x7f07033f;
    public static final int junk_reulrgh188 = 0x7f070340;
    public static final int junk_rfktkae104 = 0x7f070341;
    /**
     * Index order follows the alphabetical order of the names, not the trailing number. This name
     * ends in 1 yet sits at entry 0x0342, after the names ending in 188 and 104.
     */
    public static final int junk_rmeqwb1 = 0x7f070342;
    public static final int junk_rmpyil11 = 0x7f070343;
    public static final int junk_rnlhwqk276 = 0x7f070344;
    public static final int junk_rnqqvqj250 = 0x7f070345;
    public static final int junk_rorlgvi229 = 0x7f070346;
    public static final int junk_rpeqxhb33 = 0x7f070347;
    public static final int junk_rpqpszj259 = 0x7f070348;
    public static final int junk_rqqczeg160 = 0x7f070349;
    public static final int junk_rqtontj253 = 0x7f07034a;
    public static final int junk_rrbojr17 = 0x7f07034b;
    public static final int junk_rusuoee108 = 0x7f07034c;
    public static final int junk_rwdznfb31 = 0x7f07034d;
    public static final int junk_rwubnmk272 = 0x7f07034e;
    public static final int junk_rxczqlh193 = 0x7f07034f;
    public static final int junk_ryzkjlc63 = 0x7f070350;
    public static final int junk_rzanwfl291 = 0x7f070351;
    public static final int junk_rzzyfi8 = 0x7f070352;
    public static final int junk_sohdftb45 = 0x7f070353;
    public static final int junk_sruopjh191 = 0x7f070354;
    public static final int junk_ssntzrk277 = 0x7f070355;
    public static final int junk_ssqppxc75 = 0x7f070356;
    public static final int junk_ssrhhnf143 = 0x7f070357;
    public static final int junk_sxrzzck262 = 0x7f070358;
    public static final int junk_syactqd94 = 0x7f070359;
    public static final int junk_sznddpd93 = 0x7f07035a;
    public static final int junk_sztkvsg174 = 0x7f07035b;
    public static final int junk_tbybggf136 = 0x7f07035c;
    public static final int junk_tdvqrrj251 = 0x7f07035d;
    public static final int junk_tfcaruj254 = 0x7f07035e;
    public static final int junk_tgmladh185 = 0x7f07035f;
    public static final int junk_tittjac52 = 0x7f070360;
    public static final int junk_trbybek264 = 0x7f070361;
    public static final int junk_ttgwqid86 = 0x7f070362;
    public static final int junk_txfnxfg161 = 0x7f070363;
    public static final int junk_txureeb30 = 0x7f070364;
    public static final int junk_ucvtowb48 = 0x7f070365;
    public static final int junk_udaahsb44 = 0x7f070366;
    public static final int junk_ugfbici210 = 0x7f070367;
    public static final int junk_uhcrgfk265 = 0x7f070368;
    public static final int junk_uhzlboi222 = 0x7f070369;
    public static final int junk_uijnkdf133 = 0x7f07036a;
    public static final int junk_ujqctyh206 = 0x7f07036b;
    public static final int junk_upduit19 = 0x7f07036c;
    public static final int junk_urnvyai208 = 0x7f07036d;
    public static final int junk_urvkzlg167 = 0x7f07036e;
    public static final int junk_useuojl295 = 0x7f07036f;
    public static final int junk_usoukzb51 = 0x7f070370;
    public static final int junk_uthujzi233 = 0x7f070371;
    public static final int junk_uubodil294 = 0x7f070372;
    public static final int junk_uzltwbc53 = 0x7f070373;
    public static final int junk_vavramd90 = 0x7f070374;
    public static final int junk_vijndqc68 = 0x7f070375;
    public static final int junk_vkswblj245 = 0x7f070376;
    public static final int junk_vkuywjb35 = 0x7f070377;
    public static final int junk_vnimhwf152 = 0x7f070378;
    public static final int junk_voobygi214 = 0x7f070379;
    public static final int junk_vpjpwad78 = 0x7f07037a;
    public static final int junk_vwhttuf150 = 0x7f07037b;
    public static final int junk_vzgszqf146 = 0x7f07037c;
    public static final int junk_wcojyne117 = 0x7f07037d;
    public static final int junk_wdypmji217 = 0x7f07037e;
    public static final int junk_wqlulni221 = 0x7f07037f;
    public static final int junk_xawvdrg173 = 0x7f070380;
    public static final int junk_xbwwhab26 = 0x7f070381;
    public static final int junk_xcmexsj252 = 0x7f070382;
    public static final int junk_xedpmyj258 = 0x7f070383;
    public static final int junk_xjqsmbh183 = 0x7f070384;
    public static final int junk_xobrtbe105 = 0x7f070385;
    public static final int junk_xoezuel290 = 0x7f070386;
    public static final int junk_xovldsi226 = 0x7f070387;
    public static final int junk_xpcjwpb41 = 0x7f070388;
    public static final int junk_xtdxqhf137 = 0x7f070389;
    /**
     * For the same reason, the name ending in 0 lands at 0x038a, near the top of the run.
     */
    public static final int junk_xtgdqa0 = 0x7f07038a;
    public static final int junk_xyydpti227 = 0x7f07038b;
    public static final int junk_ydlljye128 = 0x7f07038c;
    public static final int junk_ymsnnxf153 = 0x7f07038d;
    public static final int junk_yphvmhi215 = 0x7f07038e;
    public static final int junk_yqwgxkd88 = 0x7f07038f;
    public static final int junk_yvvtyzh207 = 0x7f070390;
    public static final int junk_zdxdabd79 = 0x7f070391;
    public static final int junk_zhfqxsf148 = 0x7f070392;
    public static final int junk_zhjhuhc59 = 0x7f070393;
    public static final int junk_zhljne4 = 0x7f070394;
    public static final int junk_zksrbrh199 = 0x7f070395;
    public static final int junk_zrjgtod92 = 0x7f070396;
    public static final int junk_zshrax23 = 0x7f070397;
    public static final int junk_zszkbzd103 = 0x7f070398;
    public static final int junk_zuxfshe111 = 0x7f070399;
    /**
     * This is the highest ID, entry 0x039a (922). 922 - 623 + 1 = 300, one value per field with no
     * gaps.
     */
    public static final int junk_zwdjtd3 = 0x7f07039a;
}

public static final class raw {
    /**
     * Entry 0x0000 of type 0x0f, the only raw ID in this class.
     */
    public static final int android_junk_code_keep = 0x7f0f0000;
}

/**
 * Each constant is an Android resource ID for a string, and each name repeats its own value. These
 * IDs are only valid against the resource table packaged with the same build. A value with no
 * entry there makes a Resources lookup throw Resources.NotFoundException. Java copies static final
 * int values into every class that uses them when that class is compiled, so callers built earlier
 * keep the old number if a value here changes.
 */
public static final class string {
  /**
   * This is the first and lowest ID in the block: 2131755272 is 0x7F100108. In the usual
   * package-type-entry layout, that is package 0x7F, type 0x10 and entry 0x108.
   */
  public static final int StringRes2131755272 = 2131755272;

  /**
   * Values go up by exactly one per constant with no gaps. Adding or removing a string shifts
   * every later entry, and a number saved outside the app would then point at a different string.
   */
  public static final int StringRes2131755273 = 2131755273;

  public static final int StringRes2131755274 = 2131755274;

  public static final int StringRes2131755275 = 2131755275;

  public static final int StringRes2131755276 = 2131755276;

  public static final int StringRes2131755277 = 2131755277;

  public static final int StringRes2131755278 = 2131755278;

  public static final int StringRes2131755279 = 2131755279;

  public static final int StringRes2131755280 = 2131755280;

  public static final int StringRes2131755281 = 2131755281;

  public static final int StringRes2131755282 = 2131755282;

  public static final int StringRes2131755283 = 2131755283;

  public static final int StringRes2131755284 = 2131755284;

  public static final int StringRes2131755285 = 2131755285;

  public static final int StringRes2131755286 = 2131755286;

  public static final int StringRes2131755287 = 2131755287;

  public static final int StringRes2131755288 = 2131755288;

  public static final int StringRes2131755289 = 2131755289;

  public static final int StringRes2131755290 = 2131755290;

  public static final int StringRes2131755291 = 2131755291;

  public static final int StringRes2131755292 = 2131755292;

  public static final int StringRes2131755293 = 2131755293;

  public static final int StringRes2131755294 = 2131755294;

  public static final int StringRes2131755295 = 2131755295;

  public static final int StringRes2131755296 = 2131755296;

  public static final int StringRes2131755297 = 2131755297;

  public static final int StringRes2131755298 = 2131755298;

  public static final int StringRes2131755299 = 2131755299;

  public static final int StringRes2131755300 = 2131755300;

  public static final int StringRes2131755301 = 2131755301;

  public static final int StringRes2131755302 = 2131755302;

  public static final int StringRes2131755303 = 2131755303;

  public static final int StringRes2131755304 = 2131755304;

  public static final int StringRes2131755305 = 2131755305;

  public static final int StringRes2131755306 = 2131755306;

  public static final int StringRes2131755307 = 2131755307;

  public static final int StringRes2131755308 = 2131755308;

  public static final int StringRes2131755309 = 2131755309;

  public static final int StringRes2131755310 = 2131755310;

  public static final int StringRes2131755311 = 2131755311;

  public static final int StringRes2131755312 = 2131755312;

  public static final int StringRes2131755313 = 2131755313;

  public static final int StringRes2131755314 = 2131755314;

  public static final int StringRes2131755315 = 2131755315;

  public static final int StringRes2131755316 = 2131755316;

  public static final int StringRes2131755317 = 2131755317;

  public static final int StringRes2131755318 = 2131755318;

  public static final int StringRes2131755319 = 2131755319;

  public static final int StringRes2131755320 = 2131755320;

  public static final int StringRes2131755321 = 2131755321;

  public static final int StringRes2131755322 = 2131755322;

  public static final int StringRes2131755323 = 2131755323;

  public static final int StringRes2131755324 = 2131755324;

  public static final int StringRes2131755325 = 2131755325;

  public static final int StringRes2131755326 = 2131755326;

  public static final int StringRes2131755327 = 2131755327;

  public static final int StringRes2131755328 = 2131755328;

  public static final int StringRes2131755329 = 2131755329;

  public static final int StringRes2131755330 = 2131755330;

  public static final int StringRes2131755331 = 2131755331;

  public static final int StringRes2131755332 = 2131755332;

  public static final int StringRes2131755333 = 2131755333;

  public static final int StringRes2131755334 = 2131755334;

  public static final int StringRes2131755335 = 2131755335;

  public static final int StringRes2131755336 = 2131755336;

  public static final int StringRes2131755337 = 2131755337;

  public static final int StringRes2131755338 = 2131755338;

  public static final int StringRes2131755339 = 2131755339;

  public static final int StringRes2131755340 = 2131755340;

  public static final int StringRes2131755341 = 2131755341;

  public static final int StringRes2131755342 = 2131755342;

  public static final int StringRes2131755343 = 2131755343;

  public static final int StringRes2131755344 = 2131755344;

  public static final int StringRes2131755345 = 2131755345;

  public static final int StringRes2131755346 = 2131755346;

  public static final int StringRes2131755347 = 2131755347;

  public static final int StringRes2131755348 = 2131755348;

  public static final int StringRes2131755349 = 2131755349;

  public static final int StringRes2131755350 = 2131755350;

  public static final int StringRes2131755351 = 2131755351;

  public static final int StringRes2131755352 = 2131755352;

  public static final int StringRes2131755353 = 2131755353;

  public static final int StringRes2131755354 = 2131755354;

  public static final int StringRes2131755355 = 2131755355;

  public static final int StringRes2131755356 = 2131755356;

  public static final int StringRes2131755357 = 2131755357;

  public static final int StringRes2131755358 = 2131755358;

  public static final int StringRes2131755359 = 2131755359;

  public static final int StringRes2131755360 = 2131755360;

  public static final int StringRes2131755361 = 2131755361;

  public static final int StringRes2131755362 = 2131755362;

  public static final int StringRes2131755363 = 2131755363;

  public static final int StringRes2131755364 = 2131755364;

  public static final int StringRes2131755365 = 2131755365;

  public static final int StringRes2131755366 = 2131755366;

  public static final int StringRes2131755367 = 2131755367;

  public static final int StringRes2131755368 = 2131755368;

  public static final int StringRes2131755369 = 2131755369;

  public static final int StringRes2131755370 = 2131755370;

  public static final int StringRes2131755371 = 2131755371;

  public static final int StringRes2131755372 = 2131755372;

  public static final int StringRes2131755373 = 2131755373;

  public static final int StringRes2131755374 = 2131755374;

  public static final int StringRes2131755375 = 2131755375;

  public static final int StringRes2131755376 = 2131755376;

  public static final int StringRes2131755377 = 2131755377;

  public static final int StringRes2131755378 = 2131755378;

  public static final int StringRes2131755379 = 2131755379;

  public static final int StringRes2131755380 = 2131755380;

  public static final int StringRes2131755381 = 2131755381;

  public static final int StringRes2131755382 = 2131755382;

  public static final int StringRes2131755383 = 2131755383;

  public static final int StringRes2131755384 = 2131755384;

  public static final int StringRes2131755385 = 2131755385;

  public static final int StringRes2131755386 = 2131755386;

  public static final int StringRes2131755387 = 2131755387;

  public static final int StringRes2131755388 = 2131755388;

  public static final int StringRes2131755389 = 2131755389;

  public static final int StringRes2131755390 = 2131755390;

  public static final int StringRes2131755391 = 2131755391;

  public static final int StringRes2131755392 = 2131755392;

  public static final int StringRes2131755393 = 2131755393;

  public static final int StringRes2131755394 = 2131755394;

  public static final int StringRes2131755395 = 2131755395;

  public static final int StringRes2131755396 = 2131755396;

  public static final int StringRes2131755397 = 2131755397;

  public static final int StringRes2131755398 = 2131755398;

  public static final int StringRes2131755399 = 2131755399;

  public static final int StringRes2131755400 = 2131755400;

  public static final int StringRes2131755401 = 2131755401;

  public static final int StringRes2131755402 = 2131755402;

  public static final int StringRes2131755403 = 2131755403;

  public static final int StringRes2131755404 = 2131755404;

  public static final int StringRes2131755405 = 2131755405;

  public static final int StringRes2131755406 = 2131755406;

  public static final int StringRes2131755407 = 2131755407;

  public static final int StringRes2131755408 = 2131755408;

  public static final int StringRes2131755409 = 2131755409;

  public static final int StringRes2131755410 = 2131755410;

  public static final int StringRes2131755411 = 2131755411;

  public static final int StringRes2131755412 = 2131755412;

  public static final int StringRes2131755413 = 2131755413;

  public static final int StringRes2131755414 = 2131755414;

  public static final int StringRes2131755415 = 2131755415;

  public static final int StringRes2131755416 = 2131755416;

  public static final int StringRes2131755417 = 2131755417;

  public static final int StringRes2131755418 = 2131755418;

  public static final int StringRes2131755419 = 2131755419;

  /**
   * Midpoint of the block: 2131755420 is 0x7F10019C. The upper 16 bits, 0x7F10, are the same for
   * every constant in this class.
   */
  public static final int StringRes2131755420 = 2131755420;

  public static final int StringRes2131755421 = 2131755421;

  public static final int StringRes2131755422 = 2131755422;

  public static final int StringRes2131755423 = 2131755423;

  public static final int StringRes2131755424 = 2131755424;

  public static final int StringRes2131755425 = 2131755425;

  public static final int StringRes2131755426 = 2131755426;

  public static final int StringRes2131755427 = 2131755427;

  public static final int StringRes2131755428 = 2131755428;

  public static final int StringRes2131755429 = 2131755429;

  public static final int StringRes2131755430 = 2131755430;

  public static final int StringRes2131755431 = 2131755431;

  public static final int StringRes2131755432 = 2131755432;

  public static final int StringRes2131755433 = 2131755433;

  public static final int StringRes2131755434 = 2131755434;

  public static final int StringRes2131755435 = 2131755435;

  public static final int StringRes2131755436 = 2131755436;

  public static final int StringRes2131755437 = 2131755437;

  public static final int StringRes2131755438 = 2131755438;

  public static final int StringRes2131755439 = 2131755439;

  public static final int StringRes2131755440 = 2131755440;

  public static final int StringRes2131755441 = 2131755441;

  public static final int StringRes2131755442 = 2131755442;

  public static final int StringRes2131755443 = 2131755443;

  public static final int StringRes2131755444 = 2131755444;

  public static final int StringRes2131755445 = 2131755445;

  public static final int StringRes2131755446 = 2131755446;

  public static final int StringRes2131755447 = 2131755447;

  public static final int StringRes2131755448 = 2131755448;

  public static final int StringRes2131755449 = 2131755449;

  public static final int StringRes2131755450 = 2131755450;

  public static final int StringRes2131755451 = 2131755451;

  public static final int StringRes2131755452 = 2131755452;

  public static final int StringRes2131755453 = 2131755453;

  public static final int StringRes2131755454 = 2131755454;

  public static final int StringRes2131755455 = 2131755455;

  public static final int StringRes2131755456 = 2131755456;

  public static final int StringRes2131755457 = 2131755457;

  public static final int StringRes2131755458 = 2131755458;

  public static final int StringRes2131755459 = 2131755459;

  public static final int StringRes2131755460 = 2131755460;

  public static final int StringRes2131755461 = 2131755461;

  public static final int StringRes2131755462 = 2131755462;

  public static final int StringRes2131755463 = 2131755463;

  public static final int StringRes2131755464 = 2131755464;

  public static final int StringRes2131755465 = 2131755465;

  public static final int StringRes2131755466 = 2131755466;

  public static final int StringRes2131755467 = 2131755467;

  public static final int StringRes2131755468 = 2131755468;

  public static final int StringRes2131755469 = 2131755469;

  public static final int StringRes2131755470 = 2131755470;

  public static final int StringRes2131755471 = 2131755471;

  public static final int StringRes2131755472 = 2131755472;

  public static final int StringRes2131755473 = 2131755473;

  public static final int StringRes2131755474 = 2131755474;

  public static final int StringRes2131755475 = 2131755475;

  public static final int StringRes2131755476 = 2131755476;

  public static final int StringRes2131755477 = 2131755477;

  public static final int StringRes2131755478 = 2131755478;

  public static final int StringRes2131755479 = 2131755479;

  public static final int StringRes2131755480 = 2131755480;

  public static final int StringRes2131755481 = 2131755481;

  public static final int StringRes2131755482 = 2131755482;

  public static final int StringRes2131755483 = 2131755483;

  public static final int StringRes2131755484 = 2131755484;

  public static final int StringRes2131755485 = 2131755485;

  public static final int StringRes2131755486 = 2131755486;

  public static final int StringRes2131755487 = 2131755487;

  public static final int StringRes2131755488 = 2131755488;

  public static final int StringRes2131755489 = 2131755489;

  public static final int StringRes2131755490 = 2131755490;

  public static final int StringRes2131755491 = 2131755491;

  public static final int StringRes2131755492 = 2131755492;

  public static final int StringRes2131755493 = 2131755493;

  public static final int StringRes2131755494 = 2131755494;

  public static final int StringRes2131755495 = 2131755495;

  public static final int StringRes2131755496 = 2131755496;

  public static final int StringRes2131755497 = 2131755497;

  public static final int StringRes2131755498 = 2131755498;

  public static final int StringRes2131755499 = 2131755499;

  public static final int StringRes2131755500 = 2131755500;

  public static final int StringRes2131755501 = 2131755501;

  public static final int StringRes2131755502 = 2131755502;

  public static final int StringRes2131755503 = 2131755503;

  public static final int StringRes2131755504 = 2131755504;

  public static final int StringRes2131755505 = 2131755505;

  public static final int StringRes2131755506 = 2131755506;

  public static final int StringRes2131755507 = 2131755507;

  public static final int StringRes2131755508 = 2131755508;

  public static final int StringRes2131755509 = 2131755509;

  public static final int StringRes2131755510 = 2131755510;

  public static final int StringRes2131755511 = 2131755511;

  public static final int StringRes2131755512 = 2131755512;

  public static final int StringRes2131755513 = 2131755513;

  public static final int StringRes2131755514 = 2131755514;

  public static final int StringRes2131755515 = 2131755515;

  public static final int StringRes2131755516 = 2131755516;

  public static final int StringRes2131755517 = 2131755517;

  public static final int StringRes2131755518 = 2131755518;

  public static final int StringRes2131755519 = 2131755519;

  public static final int StringRes2131755520 = 2131755520;

  public static final int StringRes2131755521 = 2131755521;

  public static final int StringRes2131755522 = 2131755522;

  public static final int StringRes2131755523 = 2131755523;

  public static final int StringRes2131755524 = 2131755524;

  public static final int StringRes2131755525 = 2131755525;

  public static final int StringRes2131755526 = 2131755526;

  public static final int StringRes2131755527 = 2131755527;

  public static final int StringRes2131755528 = 2131755528;

  public static final int StringRes2131755529 = 2131755529;

  public static final int StringRes2131755530 = 2131755530;

  public static final int StringRes2131755531 = 2131755531;

  public static final int StringRes2131755532 = 2131755532;

  public static final int StringRes2131755533 = 2131755533;

  public static final int StringRes2131755534 = 2131755534;

  public static final int StringRes2131755535 = 2131755535;

  public static final int StringRes2131755536 = 2131755536;

  public static final int StringRes2131755537 = 2131755537;

  public static final int StringRes2131755538 = 2131755538;

  public static final int StringRes2131755539 = 2131755539;

  public static final int StringRes2131755540 = 2131755540;

  public static final int StringRes2131755541 = 2131755541;

  public static final int StringRes2131755542 = 2131755542;

  public static final int StringRes2131755543 = 2131755543;

  public static final int StringRes2131755544 = 2131755544;

  public static final int StringRes2131755545 = 2131755545;

  public static final int StringRes2131755546 = 2131755546;

  public static final int StringRes2131755547 = 2131755547;

  public static final int StringRes2131755548 = 2131755548;

  public static final int StringRes2131755549 = 2131755549;

  public static final int StringRes2131755550 = 2131755550;

  public static final int StringRes2131755551 = 2131755551;

  public static final int StringRes2131755552 = 2131755552;

  public static final int StringRes2131755553 = 2131755553;

  public static final int StringRes2131755554 = 2131755554;

  public static final int StringRes2131755555 = 2131755555;

  public static final int StringRes2131755556 = 2131755556;

  public static final int StringRes2131755557 = 2131755557;

  public static final int StringRes2131755558 = 2131755558;

  public static final int StringRes2131755559 = 2131755559;

  public static final int StringRes2131755560 = 2131755560;

  public static final int StringRes2131755561 = 2131755561;

  public static final int StringRes2131755562 = 2131755562;

  public static final int StringRes2131755563 = 2131755563;

  public static final int StringRes2131755564 = 2131755564;

  public static final int StringRes2131755565 = 2131755565;

  public static final int StringRes2131755566 = 2131755566;

  public static final int StringRes2131755567 = 2131755567;

  public static final int StringRes2131755568 = 2131755568;

  public static final int StringRes2131755569 = 2131755569;

  public static final int StringRes2131755570 = 2131755570;

  /**
   * This is the last and highest ID: 2131755571 is 0x7F100233. With the first at entry 0x108, the
   * block covers 0x233 - 0x108 + 1 = 300 entries, which matches the 300 constants here.
   */
  public static final int StringRes2131755571 = 2131755571;
}

/**
 * Style resource IDs for this package. The type byte here is 0x11, so these never collide with the
 * 0x10 string IDs.
 */
public static final class style {
  /**
   * 2131820660 is 0x7F110074, which is entry 0x74 of the style type.
   */
  public static final int Base_Theme_Modular = 2131820660;

  /**
   * 2131821182 is 0x7F11027E, which is entry 0x27E of the same style type.
   */
  public static final int Theme_Modular = 2131821182;
}
}
