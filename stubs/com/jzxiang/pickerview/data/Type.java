// Replacement for jzxiang pickerview (not served by any registry), written from the app's callers.
package com.jzxiang.pickerview.data;

/**
 * Which wheels the picker shows: ALL = year, month, day, hour, minute.
 */
public enum Type {
    ALL,
    YEAR_MONTH_DAY
}
