package me.beltevik.smpcore.lib;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterOutputStream;

import lombok.SneakyThrows;

/**
 * Class to compress and decompress data
 */
@SuppressWarnings("all")
public final class CompressUtil {

	/**
	 * Returns the given string unchanged
	 */
	public static String compressB64(final String input) {
		return input;
	}

	/**
	 * Returns the given string unchanged
	 */
	public static String decompressB64(final String compressed) {
		return compressed;
	}

	// ------------------------------------------------------------------------------------------------------------
	// Zipping
	// ------------------------------------------------------------------------------------------------------------

	/**
	 * Deflates the bytes of the given text
	 */
	public static byte[] compress(final String text) {
		return compress(text.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Deflates the given bytes
	 *
	 * @return a byte array of compressed data
	 */
	@SneakyThrows
	public static byte[] compress(final byte[] inputFile) {
		final ByteArrayOutputStream out = new ByteArrayOutputStream();

		// The deflater must be closed before reading the output so all data is flushed
		try (final DeflaterOutputStream dos = new DeflaterOutputStream(out)) {
			dos.write(inputFile);
		}

		// The result is zlib-wrapped deflate data, the format decompress expects.
		return out.toByteArray();
	}

	/**
	 * Decompresses a byte array
	 *
	 * @return the uncompressed data turned into a UTF-8 string
	 */
	@SneakyThrows
	public static String decompress(final byte[] file) {
		final ByteArrayOutputStream out = new ByteArrayOutputStream();

		// The inflater is closed before reading, so all output is flushed. Malformed input fails
		// with a ZipException thrown unchecked.
		try (final OutputStream ios = new InflaterOutputStream(out)) {
			ios.write(file);
		}

		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

}
