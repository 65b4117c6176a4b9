/*
 * Encodes one attribute of each data type with ITVTools.parseBase64 and checks the leading bytes,
 * then decodes them with getPoints. Every id, type and value must survive, and re-encoding the
 * result must give the identical string.
 */
package com.velrivik.lib.itv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.util.Base64;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Round trip of one point of every DataTypeEnum through parseBase64 and getPoints (plain JVM).
 */
public class ITVToolsTest {

    @Test
    public void roundTripsEveryType() {
        // The values sit at the edges of Java's signed types: 200 for a byte, 65000 above the
        // signed short range, -5 and -1 as negatives, and (5 << 16) | 300 = 327980, which fills
        // both halves of an int.
        List<TBAttribute> sent = Arrays.asList(
                TBAttribute.newTBAttribute(3, DataTypeEnum.BYTE, 200),
                TBAttribute.newTBAttribute(11, DataTypeEnum.SHORT, 65000),
                TBAttribute.newTBAttribute(58, DataTypeEnum.SIGNED_SHORT, -5),
                TBAttribute.newTBAttribute(80, DataTypeEnum.INT, (5 << 16) | 300),
                TBAttribute.newTBAttribute(42, DataTypeEnum.INT, -1),
                TBAttribute.newTBAttribute(81, DataTypeEnum.VARCHAR, "客厅 room"));
        String base64 = ITVTools.parseBase64(sent);
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        // The first attribute's bytes come first: id 3, then 1, then 200 stored as (byte) 200,
        // which Java reads as -56.
        assertArrayEquals(new byte[]{3, 1, (byte) 200}, Arrays.copyOf(bytes, 3));

        List<TBAttribute> received = ITVTools.getPoints(bytes);
        assertEquals(sent.size(), received.size());
        for (int k = 0; k < sent.size(); k++) {
            assertEquals(sent.get(k).getI(), received.get(k).getI());
            assertEquals(sent.get(k).getT(), received.get(k).getT());
            assertEquals(sent.get(k).getV(), received.get(k).getV());
        }
        // Encoding the decoded list must reproduce the string exactly.
        assertEquals(base64, ITVTools.parseBase64(received));
    }
}
