/*
 * Stand-in for the hosted backend service's SDK: a date value of a row, kept as
 * "yyyy-MM-dd HH:mm:ss" (stored as {"__type":"Date","iso":...}).
 */
package cn.bmob.v3.datatype;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BmobDate implements Serializable {
    private String iso;

    public BmobDate(Date date) {
        iso = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    public String getDate() {
        return iso;
    }
}
