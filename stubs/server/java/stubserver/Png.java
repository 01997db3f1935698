// Part of the stand-in for the app's API server (not served here): draws the small PNG images its data points at
// (plain squares for covers, avatars and icons) and the picture of a captcha code, without AWT.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

class Png {
    // Seven-segment digits: bits a (top), b, c, d (bottom), e, f, g (middle).
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    /** A 64x64 square in a colour taken from the name, with a lighter centre. */
    static byte[] square(String name) {
        int c = 0x404040 | (name.hashCode() & 0xBFBFBF);
        int[] px = new int[64 * 64];
        fill(px, 64, 0, 0, 64, 64, c);
        fill(px, 64, 16, 16, 32, 32, c | 0x808080);
        return encode(64, 64, px);
    }

    /** The digits of code as seven-segment figures on a light ground, with some noise dots. */
    static byte[] captcha(String code, Random rnd) {
        int w = 100, h = 40;
        int[] px = new int[w * h];
        fill(px, w, 0, 0, w, h, 0xEEF2F6);
        for (int i = 0; i < code.length(); i++) {
            int x = 10 + i * 22, y = 6 + rnd.nextInt(6), s = SEGMENTS[code.charAt(i) - '0'], c = rnd.nextInt(0x80) << 16 | rnd.nextInt(0x80) << 8 | rnd.nextInt(0x80);
            int[][] r = {{x, y, 14, 3}, {x + 11, y, 3, 13}, {x + 11, y + 12, 3, 13}, {x, y + 22, 14, 3},
                {x, y + 12, 3, 13}, {x, y, 3, 13}, {x, y + 11, 14, 3}};
            for (int k = 0; k < 7; k++) if ((s >> k & 1) == 1) fill(px, w, r[k][0], r[k][1], r[k][2], r[k][3], c);
        }
        for (int i = 0; i < 60; i++) fill(px, w, rnd.nextInt(w - 2), rnd.nextInt(h - 2), 2, 2, rnd.nextInt(0xFFFFFF));
        return encode(w, h, px);
    }

    private static void fill(int[] px, int w, int x0, int y0, int fw, int fh, int rgb) {
        for (int y = y0; y < y0 + fh; y++) for (int x = x0; x < x0 + fw; x++) px[y * w + x] = rgb;
    }

    /** An 8-bit RGB PNG: signature, IHDR, one zlib IDAT of filter-0 rows, IEND. */
    private static byte[] encode(int w, int h, int[] px) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                int c = px[y * w + x];
                raw.write(c >> 16);
                raw.write(c >> 8);
                raw.write(c);
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            raw.writeTo(d);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put(new byte[3]).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
