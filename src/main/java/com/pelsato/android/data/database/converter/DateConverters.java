package com.pelsato.android.data.database.converter;

import androidx.room.TypeConverter;

import java.util.Date;

/**
 * Stores a Date as its milliseconds since the epoch. The two methods are inverse to each other,
 * and null stays null both ways.
 */
public class DateConverters {

    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
