/*
 * Holds integer game identifiers as constants inside a source-retention annotation, so GameID can
 * mark int values at compile time while the numbers themselves stay ordinary compile-time
 * constants.
 */
package io.dcloud.H514D19D6.activity.release.presenters;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class GameType {

  public GameType() {
  }

  /**
   * Source retention drops the annotation from class files; only the inlined constant values reach
   * runtime.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface GameID {
    int GAME_100 = 100;
    int GAME_101 = 101;
    int GAME_103 = 103;
    int GAME_107 = 107;
    int GAME_110 = 110;
    int GAME_117 = 117;
    int GAME_190 = 190;
    int GAME_194 = 194;
    int GAME_239 = 239;
    int GAME_262 = 262;
    int GAME_430 = 430;
    int GAME_424 = 424;
    int GAME_4241 = 4241;
    int GAME_428 = 428;
    int GAME_122 = 122;
    int GAME_121 = 121;
    int GAME_132 = 132;
    int GAME_133 = 133;
    int GAME_136 = 136;
    int GAME_138 = 138;
    int GAME_150 = 150;
    int GAME_156 = 156;
    int GAME_1560 = 1560;
    int GAME_1561 = 1561;
    int GAME_215 = 215;
    int GAME_274 = 274;
    int GAME_2740 = 2740;
    int GAME_275 = 275;
    int GAME_314 = 314;
    int GAME_394 = 394;
    int GAME_3940 = 3940;
    int GAME_3941 = 3941;
    int GAME_3942 = 3942;
    int GAME_3943 = 3943;
    int GAME_442 = 442;
    int GAME_4421 = 4421;
    int GAME_4422 = 4422;
    int GAME_4424 = 4424;
    int GAME_4423 = 4423;
    int GAME_470 = 470;
  }
}
