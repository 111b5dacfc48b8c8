package com.talsaro.pkballmerchant.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

public class ObjectFileReader {
	public static Object readObjectFromFile(String filename) {
		Object obj = null;

		try {
			File f = new File("sdcard/pkballmerchant/", filename);
			FileInputStream fis = new FileInputStream(f);
			ObjectInputStream ois = new ObjectInputStream(fis);

			obj = ois.readObject();

			ois.close();
			fis.close();
		} catch (Exception e) {
		}

		return obj;
	}
}
