/*
 * Empty EnumValueMap implementation kept in CallLordResult's internalValueMap.
 */
package unnamed;

final class CallLordValueMap implements EnumValueMap {
    CallLordValueMap() {
    }
}
