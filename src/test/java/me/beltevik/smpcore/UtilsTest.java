/*
 * Checks that JSON parsing gives Long numbers and null for malformed text, and that compressing
 * and then decompressing text with non-ASCII characters returns the same text.
 */
package me.beltevik.smpcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import me.beltevik.smpcore.lib.CompressUtil;
import me.beltevik.smpcore.utils.JsonUtil;

import org.json.simple.JSONObject;
import org.junit.jupiter.api.Test;

class UtilsTest {

    @Test
    void fromJsonParsesAnObjectAndGivesNullForMalformedText() {
        JSONObject json = JsonUtil.fromJson("{\"a\":1,\"b\":\"x\"}");
        assertEquals(1L, json.get("a"));
        assertEquals("x", json.get("b"));
        assertNull(JsonUtil.fromJson("{\"a\":"));
    }

    @Test
    void compressedTextComesBackWhateverTheDefaultCharset() {
        assertEquals("☠ ü", CompressUtil.decompress(CompressUtil.compress("☠ ü")));
    }
}
