package com.talsaro.pkballmerchant.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

public class ObjectFileReader {
	/**
	 * The classes a saved object may hold: the app's model, the backend's data types and the plain
	 * values in them. The file lies in shared storage, so any other class is refused.
	 */
	private static final String SAVED_CLASSES = "(com\\.talsaro\\.pkballmerchant\\.model\\.entity|cn\\.bmob\\.v3(\\.datatype)?)\\.\\w+"
			+ "|java\\.lang\\.(Number|Integer|Long|Double|Boolean)|java\\.util\\.ArrayList";

	/**
	 * Reads one object from sdcard/pkballmerchant/<filename>. Any failure, including a refused
	 * class, yields null.
	 */
	public static Object readObjectFromFile(String filename) {
		Object obj = null;

		File f = new File("sdcard/pkballmerchant/", filename);
		try (FileInputStream fis = new FileInputStream(f);
			 ObjectInputStream ois = new SavedObjectInputStream(fis)) {
			obj = ois.readObject();
		} catch (Exception e) {
		}

		return obj;
	}

	private static class SavedObjectInputStream extends ObjectInputStream {
		SavedObjectInputStream(InputStream in) throws IOException {
			super(in);
		}

		@Override
		protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
			// matches() must cover the whole name. Nested classes (containing $) and arrays are
			// refused as well.
			if (!desc.getName().matches(SAVED_CLASSES))
				throw new InvalidClassException(desc.getName(), "not a saved object's class");
			return super.resolveClass(desc);
		}
	}
}
