/*
 * Empty EnumValueMap implementation kept in GrabLordResult's internalValueMap.
 */
package unnamed;

final class GrabLordValueMap implements EnumValueMap {
    GrabLordValueMap() {
    }
}
