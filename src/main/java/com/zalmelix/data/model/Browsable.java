/*
 * Lets one list show plain chants and staff picks alike, each yielding the Chant to display.
 */
package com.zalmelix.data.model;

public interface Browsable {
    Chant getChant();
}
