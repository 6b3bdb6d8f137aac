package com.cs.bd.modular;

/**
 * Each constant is an Android resource ID for a string, and each name repeats its own value. These
 * IDs are only valid against the resource table packaged with the same build. A value with no
 * entry there makes a Resources lookup throw Resources.NotFoundException. Java copies static final
 * int values into every class that uses them when that class is compiled, so callers built earlier
 * keep the old number if a value here changes.
 */
public final class R$string {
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
