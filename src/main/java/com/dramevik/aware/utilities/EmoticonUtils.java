/*
 * Maps bracketed text tokens such as "[face1]" to mipmap resource ids in a table filled once when
 * the class initializes, and turns that table on demand into a list of EmoticonEntity objects. The
 * map is a LinkedHashMap, so the list comes out in exactly the order the entries were put in,
 * which lets a picker show the icons in a fixed sequence. The map is a public static field shared
 * by every caller, so any change made to it at runtime shows up in later calls to mData.
 */
package com.dramevik.aware.utilities;

import com.dramevik.aware.R;
import com.dramevik.aware.network.model.EmoticonEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Emoticon utils object.
 */
public class EmoticonUtils {

    /**
     * The reference is final but the map stays mutable; LinkedHashMap keeps insertion order, which
     * mData relies on to list "[face1]" first and "[face108]" last.
     */
    public static final LinkedHashMap<String, Integer> sQqEmoticonHashMap;
    static {
        // The static initializer runs once, the first time the class is used, so the map is full
        // before any code can read it.
        sQqEmoticonHashMap = new LinkedHashMap<>();

        // Keys are literal tokens with the square brackets included, so a lookup must use the
        // exact string, e.g. "[face1]", not "face1".
        sQqEmoticonHashMap.put("[face1]", R.mipmap.face1);
        sQqEmoticonHashMap.put("[face2]", R.mipmap.face2);
        sQqEmoticonHashMap.put("[face3]", R.mipmap.face3);
        sQqEmoticonHashMap.put("[face4]", R.mipmap.face4);
        sQqEmoticonHashMap.put("[face5]", R.mipmap.face5);
        sQqEmoticonHashMap.put("[face6]", R.mipmap.face6);
        sQqEmoticonHashMap.put("[face7]", R.mipmap.face7);
        sQqEmoticonHashMap.put("[face8]", R.mipmap.face8);
        sQqEmoticonHashMap.put("[face9]", R.mipmap.face9);
        sQqEmoticonHashMap.put("[face10]", R.mipmap.face10);
        sQqEmoticonHashMap.put("[face11]", R.mipmap.face11);
        sQqEmoticonHashMap.put("[face12]", R.mipmap.face12);
        sQqEmoticonHashMap.put("[face13]", R.mipmap.face13);
        sQqEmoticonHashMap.put("[face14]", R.mipmap.face14);
        sQqEmoticonHashMap.put("[face15]", R.mipmap.face15);
        sQqEmoticonHashMap.put("[face16]", R.mipmap.face16);
        sQqEmoticonHashMap.put("[face17]", R.mipmap.face17);
        sQqEmoticonHashMap.put("[face18]", R.mipmap.face18);
        sQqEmoticonHashMap.put("[face19]", R.mipmap.face19);
        sQqEmoticonHashMap.put("[face20]", R.mipmap.face20);
        sQqEmoticonHashMap.put("[face21]", R.mipmap.face21);
        sQqEmoticonHashMap.put("[face22]", R.mipmap.face22);
        sQqEmoticonHashMap.put("[face23]", R.mipmap.face23);
        sQqEmoticonHashMap.put("[face24]", R.mipmap.face24);
        sQqEmoticonHashMap.put("[face25]", R.mipmap.face25);
        sQqEmoticonHashMap.put("[face26]", R.mipmap.face26);
        sQqEmoticonHashMap.put("[face27]", R.mipmap.face27);
        sQqEmoticonHashMap.put("[face28]", R.mipmap.face28);
        sQqEmoticonHashMap.put("[face29]", R.mipmap.face29);
        sQqEmoticonHashMap.put("[face30]", R.mipmap.face30);
        sQqEmoticonHashMap.put("[face31]", R.mipmap.face31);
        sQqEmoticonHashMap.put("[face32]", R.mipmap.face32);
        sQqEmoticonHashMap.put("[face33]", R.mipmap.face33);
        sQqEmoticonHashMap.put("[face34]", R.mipmap.face34);
        sQqEmoticonHashMap.put("[face35]", R.mipmap.face35);
        sQqEmoticonHashMap.put("[face36]", R.mipmap.face36);
        sQqEmoticonHashMap.put("[face37]", R.mipmap.face37);
        sQqEmoticonHashMap.put("[face38]", R.mipmap.face38);
        sQqEmoticonHashMap.put("[face39]", R.mipmap.face39);
        sQqEmoticonHashMap.put("[face40]", R.mipmap.face40);
        sQqEmoticonHashMap.put("[face41]", R.mipmap.face41);
        sQqEmoticonHashMap.put("[face42]", R.mipmap.face42);
        sQqEmoticonHashMap.put("[face43]", R.mipmap.face43);
        sQqEmoticonHashMap.put("[face44]", R.mipmap.face44);
        sQqEmoticonHashMap.put("[face45]", R.mipmap.face45);
        sQqEmoticonHashMap.put("[face46]", R.mipmap.face46);
        sQqEmoticonHashMap.put("[face47]", R.mipmap.face47);
        sQqEmoticonHashMap.put("[face48]", R.mipmap.face48);
        sQqEmoticonHashMap.put("[face49]", R.mipmap.face49);
        sQqEmoticonHashMap.put("[face50]", R.mipmap.face50);
        sQqEmoticonHashMap.put("[face51]", R.mipmap.face51);
        sQqEmoticonHashMap.put("[face52]", R.mipmap.face52);
        sQqEmoticonHashMap.put("[face53]", R.mipmap.face53);
        sQqEmoticonHashMap.put("[face54]", R.mipmap.face54);
        sQqEmoticonHashMap.put("[face55]", R.mipmap.face55);
        sQqEmoticonHashMap.put("[face56]", R.mipmap.face56);
        sQqEmoticonHashMap.put("[face57]", R.mipmap.face57);
        sQqEmoticonHashMap.put("[face58]", R.mipmap.face58);
        sQqEmoticonHashMap.put("[face59]", R.mipmap.face59);
        sQqEmoticonHashMap.put("[face60]", R.mipmap.face60);
        sQqEmoticonHashMap.put("[face61]", R.mipmap.face61);
        sQqEmoticonHashMap.put("[face62]", R.mipmap.face62);
        sQqEmoticonHashMap.put("[face63]", R.mipmap.face63);
        sQqEmoticonHashMap.put("[face64]", R.mipmap.face64);
        sQqEmoticonHashMap.put("[face65]", R.mipmap.face65);
        sQqEmoticonHashMap.put("[face66]", R.mipmap.face66);
        sQqEmoticonHashMap.put("[face67]", R.mipmap.face67);
        sQqEmoticonHashMap.put("[face68]", R.mipmap.face68);
        sQqEmoticonHashMap.put("[face69]", R.mipmap.face69);
        sQqEmoticonHashMap.put("[face70]", R.mipmap.face70);
        sQqEmoticonHashMap.put("[face71]", R.mipmap.face71);
        sQqEmoticonHashMap.put("[face72]", R.mipmap.face72);
        sQqEmoticonHashMap.put("[face73]", R.mipmap.face73);
        sQqEmoticonHashMap.put("[face74]", R.mipmap.face74);
        sQqEmoticonHashMap.put("[face75]", R.mipmap.face75);
        sQqEmoticonHashMap.put("[face76]", R.mipmap.face76);
        sQqEmoticonHashMap.put("[face77]", R.mipmap.face77);
        sQqEmoticonHashMap.put("[face78]", R.mipmap.face78);
        sQqEmoticonHashMap.put("[face79]", R.mipmap.face79);
        sQqEmoticonHashMap.put("[face80]", R.mipmap.face80);
        sQqEmoticonHashMap.put("[face81]", R.mipmap.face81);
        sQqEmoticonHashMap.put("[face82]", R.mipmap.face82);
        sQqEmoticonHashMap.put("[face83]", R.mipmap.face83);
        sQqEmoticonHashMap.put("[face84]", R.mipmap.face84);
        sQqEmoticonHashMap.put("[face85]", R.mipmap.face85);
        sQqEmoticonHashMap.put("[face86]", R.mipmap.face86);
        sQqEmoticonHashMap.put("[face87]", R.mipmap.face87);
        sQqEmoticonHashMap.put("[face88]", R.mipmap.face88);
        sQqEmoticonHashMap.put("[face89]", R.mipmap.face89);
        sQqEmoticonHashMap.put("[face90]", R.mipmap.face90);
        // From here the key numbers go on, but the resource names change pattern (zzzi, zzzj,
        // ...), so a key's number no longer matches its resource name.
        sQqEmoticonHashMap.put("[face91]", R.mipmap.zzzi);
        sQqEmoticonHashMap.put("[face92]", R.mipmap.zzzj);
        sQqEmoticonHashMap.put("[face93]", R.mipmap.zzzk);
        // There is no "[face94]" key; the numbering jumps from 93 to 95, so the map holds 93 + 14
        // = 107 entries rather than 108.
        sQqEmoticonHashMap.put("[face95]", R.mipmap.zzzl);
        sQqEmoticonHashMap.put("[face96]", R.mipmap.zzzm);
        sQqEmoticonHashMap.put("[face97]", R.mipmap.zzzn);
        sQqEmoticonHashMap.put("[face98]", R.mipmap.zzzo);
        sQqEmoticonHashMap.put("[face99]", R.mipmap.zzzp);
        sQqEmoticonHashMap.put("[face100]", R.mipmap.zzzq);
        sQqEmoticonHashMap.put("[face101]", R.mipmap.zzzr);
        sQqEmoticonHashMap.put("[face102]", R.mipmap.zzzs);
        sQqEmoticonHashMap.put("[face103]", R.mipmap.zzzt);
        sQqEmoticonHashMap.put("[face104]", R.mipmap.zzzu);
        sQqEmoticonHashMap.put("[face105]", R.mipmap.zzzv);
        sQqEmoticonHashMap.put("[face106]", R.mipmap.zzzw);
        sQqEmoticonHashMap.put("[face107]", R.mipmap.zzzx);
        sQqEmoticonHashMap.put("[face108]", R.mipmap.zzzy);
    }

    /**
     * Builds a new list on every call, so callers can change the returned list without touching
     * the shared map; the entities are also new objects each time.
     */
    public static List<EmoticonEntity> mData() {
        // Iterating the entry set of a LinkedHashMap follows insertion order, which fixes the
        // order of the returned list.
        Set<Map.Entry<String, Integer>> entrySet = sQqEmoticonHashMap.entrySet();
        List<EmoticonEntity> list = new ArrayList<>();

        for (Map.Entry<String, Integer> entry : entrySet) {
            // Each entry becomes one entity whose name is the bracketed key and whose icon is the
            // resource id, e.g. the first element gets name "[face1]" and icon R.mipmap.face1.
            EmoticonEntity emoticonEntity = new EmoticonEntity();
            emoticonEntity.name = entry.getKey();
            emoticonEntity.icon = entry.getValue();
            list.add(emoticonEntity);
        }
        // The list has one element per map entry, 107 with the table as filled above, unless some
        // code has changed the public map since.
        return list;
    }
}
