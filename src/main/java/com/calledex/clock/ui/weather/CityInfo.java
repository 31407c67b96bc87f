package com.calledex.clock.ui.weather;

import com.calledex.clock.ClockApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A row of the city list: a city with its initial letter, or (type 1) the header of a letter.
 */
public class CityInfo {

    private final String name;
    private final String initial;
    private final int type;

    private CityInfo(String name, String initial, int type) {
        this.name = name;
        this.initial = initial;
        this.type = type;
    }

    /**
     * Every city of assets/cities.txt ("A 安庆 鞍山", a line per letter), each letter's header first.
     */
    public static List<CityInfo> getAll() {
        List<CityInfo> list = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                ClockApplication.getInstance().getAssets().open("cities.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] words = line.trim().split(" +");
                list.add(new CityInfo(words[0], words[0], 1));
                for (int i = 1; i < words.length; i++) {
                    list.add(new CityInfo(words[i], words[0], 0));
                }
            }
        } catch (IOException e) {
            return list;
        }
        return list;
    }

    public String getName() {
        return name;
    }

    public String getInitial() {
        return initial;
    }

    public int getType() {
        return type;
    }
}
