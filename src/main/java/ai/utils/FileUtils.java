package ai.utils;

import java.io.FileWriter;
import java.io.IOException;

/**
 * file helpers
 */
public class FileUtils {

	/**
	 * appends text and a line break to the file
	 */
	public static void write(String path, String text) {
		try (FileWriter fw = new FileWriter(path, true)) {
			fw.write(text + System.lineSeparator());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
