/*
 * The two form factors a device can be classed as.
 */
package unnamed;

public enum DeviceType {
    PHONE,
    TABLET
}
