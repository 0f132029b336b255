/*
 * Empty EnumValueMap implementation kept in GameType's internalValueMap.
 */
package unnamed;

final class GameTypeValueMap implements EnumValueMap {
    GameTypeValueMap() {
    }
}
