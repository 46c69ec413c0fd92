/*
 * Checks that the three packages give modules named SfPayment, NLPayment and LklPayment; ReactHost
 * keeps them in a LinkedHashMap, so their order is checked too.
 */
package com.telderix.mpos;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PackagesTest {

    @Test
    public void packagesGiveTheModulesByTheirJsNames() {
        assertEquals(List.of("SfPayment", "NLPayment", "LklPayment"), List.copyOf(new ReactHost().modules.keySet()));
    }
}
