/*
 * Treats a null list and a list of size zero alike as empty.
 */
package com.tallavel.tattoocamera.utils;

import java.util.List;

public class ListUtil {

    public static boolean isEmpty(List list) {
        return list == null || list.size() == 0;
    }
}
