package com.ss.android.ugc.aweme.im.search.highlight.split;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

/**
 * Splits a lowercase latin keyword into the ways it can be read as pinyin, one piece per Han
 * character: each piece is a whole toneless syllable or a single initial letter, and the last one
 * may also be the start of a syllable. Example: "lina" gives [l, i, n, a]... and [li, na].
 */
public final class KeywordSegmenter {
    private static final String SYLLABLES = "a ai an ang ao "
            + "ba bai ban bang bao bei ben beng bi bian biao bie bin bing bo bu "
            + "ca cai can cang cao ce cen ceng cha chai chan chang chao che chen cheng chi chong chou chu chua chuai "
            + "chuan chuang chui chun chuo ci cong cou cu cuan cui cun cuo "
            + "da dai dan dang dao de dei den deng di dia dian diao die ding diu dong dou du duan dui dun duo "
            + "e ei en eng er fa fan fang fei fen feng fo fou fu "
            + "ga gai gan gang gao ge gei gen geng gong gou gu gua guai guan guang gui gun guo "
            + "ha hai han hang hao he hei hen heng hong hou hu hua huai huan huang hui hun huo "
            + "ji jia jian jiang jiao jie jin jing jiong jiu ju juan jue jun "
            + "ka kai kan kang kao ke kei ken keng kong kou ku kua kuai kuan kuang kui kun kuo "
            + "la lai lan lang lao le lei leng li lia lian liang liao lie lin ling liu lo long lou lu luan lue lun luo "
            + "ma mai man mang mao me mei men meng mi mian miao mie min ming miu mo mou mu "
            + "na nai nan nang nao ne nei nen neng ni nian niang niao nie nin ning niu nong nou nu nuan nue nun nuo "
            + "o ou pa pai pan pang pao pei pen peng pi pian piao pie pin ping po pou pu "
            + "qi qia qian qiang qiao qie qin qing qiong qiu qu quan que qun "
            + "ran rang rao re ren reng ri rong rou ru rua ruan rui run ruo "
            + "sa sai san sang sao se sen seng sha shai shan shang shao she shei shen sheng shi shou shu shua shuai "
            + "shuan shuang shui shun shuo si song sou su suan sui sun suo "
            + "ta tai tan tang tao te teng ti tian tiao tie ting tong tou tu tuan tui tun tuo "
            + "wa wai wan wang wei wen weng wo wu xi xia xian xiang xiao xie xin xing xiong xiu xu xuan xue xun "
            + "ya yan yang yao ye yi yin ying yo yong you yu yuan yue yun "
            + "za zai zan zang zao ze zei zen zeng zha zhai zhan zhang zhao zhe zhei zhen zheng zhi zhong zhou zhu "
            + "zhua zhuai zhuan zhuang zhui zhun zhuo zi zong zou zu zuan zui zun zuo";
    private static final Set<String> SYLLABLE_SET = new HashSet<>(Arrays.asList(SYLLABLES.split(" ")));
    private static final Set<String> SYLLABLE_PREFIXES = new HashSet<>();
    /** The longest keyword that is segmented, and the most readings kept of one keyword. */
    private static final int MAX_LENGTH = 16;
    private static final int MAX_READINGS = 64;

    static {
        for (String syllable : SYLLABLE_SET) {
            for (int i = 1; i <= syllable.length(); i++) {
                SYLLABLE_PREFIXES.add(syllable.substring(0, i));
            }
        }
    }

    private KeywordSegmenter() {
    }

    /**
     * The readings of keyword, those with the most pieces first, so the last one holds the longest
     * syllables. Readings with longer pieces are found first; past MAX_READINGS the rest are dropped.
     * Empty when keyword is empty, too long, or holds anything but the letters a to z.
     */
    public static ArrayList<ArrayList<String>> segment(String keyword) {
        ArrayList<ArrayList<String>> result = new ArrayList<>();
        if (keyword == null || keyword.isEmpty() || keyword.length() > MAX_LENGTH) {
            return result;
        }
        for (int i = 0; i < keyword.length(); i++) {
            char c = keyword.charAt(i);
            if (c < 'a' || c > 'z') {
                return result;
            }
        }
        // ends[i]: the rest of keyword from i can be read, so split never walks into a dead end
        boolean[] ends = new boolean[keyword.length() + 1];
        ends[keyword.length()] = true;
        for (int start = keyword.length() - 1; start >= 0; start--) {
            for (int end = start + 1; end <= Math.min(keyword.length(), start + 6) && !ends[start]; end++) {
                ends[start] = ends[end] && isPiece(keyword.substring(start, end), end == keyword.length());
            }
        }
        split(keyword, 0, ends, new ArrayList<String>(), result);
        Collections.sort(result, new Comparator<ArrayList<String>>() {
            @Override
            public int compare(ArrayList<String> a, ArrayList<String> b) {
                return b.size() - a.size();
            }
        });
        return result;
    }

    private static boolean isPiece(String piece, boolean last) {
        return SYLLABLE_PREFIXES.contains(piece) && (piece.length() == 1 || SYLLABLE_SET.contains(piece) || last);
    }

    private static void split(String keyword, int start, boolean[] ends, ArrayList<String> pieces,
            ArrayList<ArrayList<String>> result) {
        if (start == keyword.length()) {
            result.add(new ArrayList<>(pieces));
            return;
        }
        for (int end = Math.min(keyword.length(), start + 6); end > start && result.size() < MAX_READINGS; end--) {
            String piece = keyword.substring(start, end);
            if (ends[end] && isPiece(piece, end == keyword.length())) {
                pieces.add(piece);
                split(keyword, end, ends, pieces, result);
                pieces.remove(pieces.size() - 1);
            }
        }
    }
}
