/*
 * Finds what two sequences have in common. A plain recursion measures the character-level longest
 * common subsequence. The token-level methods split strings on a literal separator, or take lists
 * directly. They fill a boolean matrix of pairwise token equality and call lcsLength to measure
 * the diagonal run of true cells from every start pair, keeping the longest runs. A threshold
 * variant instead keeps every run above a minimum length, clearing used rows and columns so runs
 * do not overlap; its cycle wrapper first extends the longer string with a wrapped copy of itself,
 * and main prints demonstrations to standard output.
 */
package ai.core.matrix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Pattern;

public class LCS {
    /**
     * Shared zero-length array, returned for empty results and passed to toArray, which then
     * allocates a String array of the right size.
     */
    private static final String empty[] = new String[0];

    /**
     * Returns the length of the longest common subsequence of characters, which need not be
     * contiguous; for example, "abc" and "acb" give 2.
     */
    public static int lcs(String str1, String str2) {
        char[] ch1 = str1.toCharArray();
        char[] ch2 = str2.toCharArray();
        int p, q;
        p = str1.length();
        q = str2.length();
        return lengthLCS(ch1, ch2, p, q);

    }

    /**
     * p and q are the lengths of the prefixes still compared. On a match of their last characters
     * it counts 1 and shrinks both; otherwise it takes the better of dropping one character from
     * either side. There is no memoization, so the number of calls can grow exponentially on long
     * mismatching inputs. Example: "ab" and "b" match 'b', giving 1 plus lengthLCS(p=1, q=0) = 1.
     */
    private static int lengthLCS(char[] str1, char[] str2, int p, int q) {
        if (p == 0 || q == 0) {
            return 0;
        } else if (str1[p - 1] == str2[q - 1]) {
            return 1 + lengthLCS(str1, str2, p - 1, q - 1);
        } else {
            return maxValue(lengthLCS(str1, str2, p, q - 1), lengthLCS(str1,
                    str2, p - 1, q));
        }
    }

    /**
     * Same result as Math.max for two ints.
     */
    private static int maxValue(int length1, int length2) {
        if (length1 > length2) {
            return length1;
        } else {
            return length2;
        }
    }
/**
 * 标准：最长公共子串算法
 * @param s1 源串
 * @param s2 目标串
 * @param seperator 字符分隔符
 * @param noRepeat 是否去掉重复串
 * @return 最长公共子串
 */
    public static String[] lcs(String s1, String s2, String seperator,
                               boolean noRepeat) {

        // A null or empty input on either side yields the shared empty array.
        if (s1 == null || s1.length() == 0 || s2 == null || s2.length() == 0) {
            return empty;
        }
        int len1 = s1.length();
        int len2 = s2.length();
        if (len1 == len2 && s1.equals(s2)) {
            return new String[]{s1};
        }
        // Wrapping both strings in separators makes containment count only at token boundaries.
        // For example, with " " as separator, "ab cd" does not contain "b c", because " ab cd "
        // lacks " b c ". The length test compares character counts, not token counts.
        if (len1 > len2 && (seperator + s1 + seperator).indexOf(seperator + s2 + seperator) != -1) {
            return new String[]{s2};
        }
        if (len2 > len1 && (seperator + s2 + seperator).indexOf(seperator + s1 + seperator) != -1) {
            return new String[]{s1};
        }

        // Pattern.quote makes the separator literal, so "." or "|" is not read as a regular
        // expression; split also drops trailing empty tokens.
        String chs1[] = s1.split(Pattern.quote(seperator));
        String chs2[] = s2.split(Pattern.quote(seperator));

        len1 = chs1.length;
        len2 = chs2.length;
        // as[i][j] is true when token i of s1 equals token j of s2. A common run of tokens is a
        // diagonal of true cells.
        boolean[][] as = new boolean[len1][len2];
        // 初始化
        for (int i = 0; i < len1; i++) {
            String ch1 = chs1[i];
            for (int j = 0; j < len2; j++) {
                String ch2 = chs2[j];
                as[i][j] = ch1.equals(ch2);
            }
        }
        int len = 0;
        int max = 0;
        Collection<String[]> buf = noRepeat ? new HashSet<String[]>() : new ArrayList<String[]>();
        for (int i = 0; i < len1; i++) {
            for (int j = 0; j < len2; j++) {
                // Because len is compared with the running max, buf can still hold shorter runs
                // that were found before a longer one. The filter below keeps only the runs of
                // final max length. Example: "1 2 3 4 5" against "1 2 4 5 6" gives runs "1 2" at
                // (0,0) and "4 5" at (3,2), both of length 2, so the result is ["1 2", "4 5"].
                len = lcsLength(i, j, len1, len2, as);
                if (len > 0 && len >= max) {
                    max = len;
                    // The run is copied out of s1's tokens, starting at token i.
                    buf.add(Arrays.copyOfRange(chs1, i, i + len));
                }
            }
        }
        List<String> ret = new ArrayList<String>();
        for (String[] s : buf) {
            if (s.length == max) {
                // Joins the run's tokens back into one string with the separator.
                String retS = s[0];
                for (int k = 1; k < s.length; k++) {
                    retS += seperator + s[k];
                }
                // 数组按引用比较，HashSet 无法去重，这里按内容去重
                if (!noRepeat || !ret.contains(retS)) {
                    ret.add(retS);
                }
            }
        }
        return ret.toArray(empty);
    }

    /**
     * 标准：最长公共子串算法 对象
     * @param s1 源串
     * @param s2 目标串
     * @param noRepeat 是否去掉重复串
     * @return 最长公共子串
     */
    public static <T>Collection<List<T>> lcs(List<? extends T> s1, List<? extends T> s2,
                               boolean noRepeat) {

        // A null or empty input on either side yields a new empty list.
        if (s1 == null || s1.size() == 0 || s2 == null || s2.size() == 0) {
            return new ArrayList<>();
        }
        int len1 = s1.size();
        int len2 = s2.size();
        if (len1 == len2 && s1.equals(s2)) {
            List<T> res = new ArrayList<>();
            res.addAll(s1);
            return Arrays.asList(res);
        }
        if (len1 > len2 && s1.indexOf(s2) != -1) {
            List<T> res = new ArrayList<>();
            res.addAll(s2);
            return Arrays.asList(res);
        }
        if (len2 > len1 && s2.indexOf(s1) != -1) {
            List<T> res = new ArrayList<>();
            res.addAll(s1);
            return Arrays.asList(res);
        }


        // equals is called on the elements of s1, so they must be non-null.
        boolean[][] as = new boolean[len1][len2];
        // 初始化
        for (int i = 0; i < len1; i++) {
            T ch1 = s1.get(i);
            for (int j = 0; j < len2; j++) {
                T ch2 = s2.get(j);
                as[i][j] = ch1.equals(ch2);
            }
        }
        int len = 0;
        int max = 0;
        // List equality and hashing are content-based, so with noRepeat the HashSet already merges
        // equal runs and no second de-duplication is needed.
        Collection<List<T>> buf = noRepeat ? new HashSet<List<T>>() : new ArrayList<List<T>>();
        for (int i = 0; i < len1; i++) {
            for (int j = 0; j < len2; j++) {
                len = lcsLength(i, j, len1, len2, as);
                if (len > 0 && len >= max) {
                    max = len;
                        // Copying the subList keeps stored results from being views that depend on
                        // s1.
                        buf.add(new ArrayList<T>(s1.subList(i,i + len)));
                }
            }
        }

        List<List<T>> ret = new ArrayList<>();
        for (List<T> s : buf) {
            // Earlier, shorter runs stay in buf, so only runs of the final max length are
            // returned.
            if (s.size() == max) {
                ret.add(s);
            }
        }
        return ret;
    }
    /**
     *
     * @param s1 源串
     * @param s2 目标串
     * @param seperator  字符分隔符
     * @param treshold 最小串长度
     */
    private static String[] lcs(String s1, String s2, String seperator,
                                int treshold) {

        if (s1 == null || s1.length() == 0 || s2 == null || s2.length() == 0) {
            return empty;
        }

        int len1 = s1.length();
        int len2 = s2.length();
        if (len1 == len2 && s1.equals(s2)) {
            // For equal strings the result is every token, or empty when there are no more than
            // treshold tokens.
            return tokens(s1, seperator, treshold);
        }
        if (len1 > len2 && (seperator + s1 + seperator).indexOf(seperator + s2 + seperator) != -1) {
            return tokens(s2, seperator, treshold);
        }
        if (len2 > len1 && (seperator + s2 + seperator).indexOf(seperator + s1 + seperator) != -1) {
            return tokens(s1, seperator, treshold);
        }

        String chs1[] = s1.split(Pattern.quote(seperator));
        String chs2[] = s2.split(Pattern.quote(seperator));

        len1 = chs1.length;
        len2 = chs2.length;
        boolean[][] as = new boolean[len1][len2];
        // 初始化
        for (int i = 0; i < len1; i++) {
            String ch1 = chs1[i];
            for (int j = 0; j < len2; j++) {
                String ch2 = chs2[j];
                as[i][j] = ch1.equals(ch2);
            }
        }
        int len = 0;
        int max = 0;
        Collection<String[]> buf = new ArrayList<String[]>();
        for (int i = 0; i < len1; i++) {
            for (int j = 0; j < len2; j++) {
                len = lcsLength(i, j, len1, len2, as);
                // Only runs strictly longer than treshold are kept, and every such run is
                // buffered, not only the longest.
                if (len > treshold) {
                    if (len >= max) {
                        max = len;
                    }
                    buf.add(Arrays.copyOfRange(chs1, i, i + len));
                    /**
                     * 优化算法10 判断substr(i,j,len)若已经是最长公共子串，则表示i,i+len,i+len,i+len+len这个二维区间的待比较数值对均不可能产生最长公共子串
                     */
                    for (int m = 0; m < len; m++) {
                        for (int n = 0; n < len2; n++) {
                            as[i + m][n] = false;
                        }
                    }
                    // Clearing columns j to j+len-1, together with rows i to i+len-1, stops any
                    // later start from reusing a token of either input that is already matched.
                    // This also suppresses the shorter suffix runs: after a length-3 run at (0,0),
                    // cell (1,1) reads false. The indices stay in range because lcsLength never
                    // counts past len1 or len2.
                    for (int m = 0; m < len1; m++) {
                        for (int n = 0; n < len; n++) {
                            as[m][j + n] = false;
                        }
                    }
                }
            }
        }

        List<String> ret = new ArrayList<String>();
        for (String[] s : buf) {
            if (s.length <= treshold) {
                continue;
            }
            if (s.length > max) {
                continue;
            }
            // The tokens of all kept runs are added one by one to a single flat array, so the
            // result does not mark where one run ends and the next begins.
            for (int k = 0; k < s.length; k++) {
                ret.add(s[k]);
            }

        }
        return ret.toArray(empty);
    }
/**
 * 最长公共子串算法
 * @param s1 源串
 * @param s2 目标串
 * @param seperator 字符分隔符
 * @param treshold 阈值
 * @param isCycle 是否支持循环
 */
    public static String[] lcs(String s1, String s2, String seperator,
                               int treshold, boolean isCycle) {
        String[] result = null;
        // Unlike the non-cycle path, this branch reads both lengths first, so s1 and s2 must be
        // non-null here.
        if (isCycle) {
            /**
             * 相似度循环 如果源串内容大，就循环生成一个全集目标串，递归调用lcs(String s1, String s2...)函数；
             * 如果目标串内容大，就循环生成一个全集源串，递归调用lcs(String s1, String s2...)函数；
             */
            if (s1.length() > s2.length()) {
                int endIndex = s1.lastIndexOf(seperator);
                // Appending the string minus its last token makes runs that wrap from its end to
                // its start contiguous. For example, "a,b,c" becomes "a,b,c,a,b", so a target
                // "c,a,b" can match in full. With no separator present, the string is used
                // unchanged.
                String cycleStr = endIndex < 0 ? s1 : s1 + seperator + s1.substring(0, endIndex);
                result = lcs(cycleStr, s2, seperator, treshold);
            } else {
                int endIndex = s2.lastIndexOf(seperator);
                String cycleStr = endIndex < 0 ? s2 : s2 + seperator + s2.substring(0, endIndex);
                result = lcs(s1, cycleStr, seperator, treshold);
            }
        } else {
            result = lcs(s1, s2, seperator, treshold);
        }
        return result;
    }

    /**
     * @return s 的各个串，不多于 treshold 个时为空
     */
    private static String[] tokens(String s, String seperator, int treshold) {
        String[] chs = s.split(Pattern.quote(seperator));
        return chs.length > treshold ? chs : empty;
    }

    /**
     * @return 优化算法3:通过计算首元素相等递归求第i 与第j元素之后最长公共子串
     */
    private static int lcsLength(int i, int j, int len1, int len2,
                                 boolean[][] as) {

        // Follows the diagonal from (i,j) while cells are true, and i and j must start inside the
        // matrix. The bounds check before recursing keeps the indices from reaching len1 or len2,
        // and the recursion depth equals the run length. Example: as[0][0] and as[1][1] true,
        // as[2][2] false gives 1 + 1 + 0 = 2.
        if (as[i][j]) {
            int c = 1;
            ++i;
            ++j;

            if (i < len1 && j < len2) {
                c += lcsLength(i, j, len1, len2, as);
            }
            return c;
        } else {
            return 0;
        }
    }

    /**
     * Runs the three demonstrations in order, printing each result to standard output.
     */
    public static void main(String[] args) {
        demoLCS();
        testLCS(args);
        testCycle(args);
    }

    private static void demoLCS() {
        /**
         * 例子一
         */
        String full = "the quick brown fox jumped over the grey dog";
        String sub = "quick brown fox grey dog";
        System.out.println("Standard LCS no repeat:");
        System.out.println(Arrays.asList(lcs(full, sub, " ", true)));
        // Here the shortcut applies: " aabb bba aab bcb " contains " aab ", so the result is
        // ["aab"] without building the matrix.
        full = "aabb bba aab bcb";
        sub = "aab";
        System.out.println("Standard LCS repeat:");
        System.out.println(Arrays.asList(lcs(full, sub, " ", false)));
        /**
         * 例子二
         */
        full = "the quick brown fox jumped over the grey dog";
        sub = "the quick brown fox over the grey dog jumped";
        /**
         * 无循环
         */
        System.out.println("Modified LCS no cycle");
        // The two sentences have the same character length but differ, so matching runs. "the
        // quick brown fox" at (0,0) and "over the grey dog" at (5,4) both have length 4, which
        // exceeds 3, so the output is their eight tokens in one flat list.
        System.out.println(Arrays.asList(lcs(full, sub, " ", 3, false)));
        /**
         * 支持循环
         */
        System.out.println("Modified LCS Cycle");
        System.out.println(Arrays.asList(lcs(full, sub, " ", 3, true)));
    }

    private static void testLCS(String[] args) {
        String s1 = "1 2 3 4 5";
        String s2 = "1 2 4 5 6";
        System.out.println(Arrays.asList(lcs(s1, s2, " ", true)));

        String s11 = "238,195,385,579,361,246,223,95,2256,3064,4997,4997,3795,3795,6381,7210,3795,4997,7210,7210,7210,7210,7210,6381,7210,7210,7210,7210,7210,7210,298,7210,1877,7210,1220,895,7210,3795,698,3795,1112,7210,3795,841,3795,2550,3462,6381,7210,6381,4997,3795,3064,4997,3795,2550,2550,4997,6381,4997,4997,4997,4997,4997,4997,4997,4997,4997,6381,4997,3795,3795,3795,3795,4997,6381,3795,4997,6381,6381,6381,6381,4997,3795,6381,4997,3064,2550,2550,952,3064,1338,4997,6381,1514,4997,616,1297,2550,7210,4160,982,6381,3159,4997,4997,4997,4997,4997,4997,4997,3064,3795,4997,4997,4997,4997,3795,3064,4997,7210,7210,7210,3795,2550,3064,6381,4997,4997,4997,3795,3795,3795,3064,3064,6381,4997,3064,2550,2550,3064,4997,6381,4997,4997,4997,4997,4997,4997,4997,4997,3462,1712,7210,1877,1877,952,3795,766,2188,3064,1660,4997,3795,3064,2550,2550,3064,3795,4997,4997,4997,4997,4997,4997,4997,4997,4997,4997,4997,4997,4997,4997,4997,4997,4997,3064,3064,3795,3795,3795,4997,4997,4997,7210,7210,7210,7210,7210,7210,6381,6381,7210,7210,7210,7210,7210,7210,5312,1877,2882,7210,790,4997,6381,6381,2188,841,2550,7210,7210,2550,2188,561,6381,7210,7210,579,373,7210,2188,7210,385,6381,2550,4997,3795,3795,7210,7210,7210,7210,7210,5312,298,298,423,318,298,77,298,308,423,318,271,195,223,298,385,350,298,271,361,1045,465,280,350,397,238,298,216,350,230,289,155,308,262,289,216,254,230,298,238,216,223,254,262,423,262,308,361,216,238,328,308,677,202,254,230,271,177,246,289,238,202,14,527,262,373,106,511,328,209,480,223,308,361,437,289,397,262,280,271,246,223,223,223,223,216,308,616,216,271,527,195,230,216,271,223,202,195,195,318,318,410,385,579,385,230,209,385,246,246,223,597,423,308,230,230,298,230,254,254,223,289,262,480,280,308";
        String s21 = "238,195,385,579,361,246,223,95,2550,2398,4997,4997,3913,3913,6381,7433,3913,4997,7433,7433,7433,7433,7433,6381,7433,7433,7433,7433,7433,7433,298,7433,1877,7433,1220,895,7433,3913,720,3913,1112,7433,3913,841,3795,2550,3462,6381,7433,6381,4997,3913,3064,4997,3913,2550,2550,4997,6381,4997,4997,4997,4997,4997,4997,4997,4997,4997,6381,4997,3913,3913,3913,3913,4997,6381,3913,4997,6381,6381,6381,6381,4997,3913,6381,4997,3064,2550,2550,952,3064,1338,4997,6381,1514,4997,616,1297,2550,7433,4160,982,6381,3159,4997,4997,4997,4997,4997,4997,4997,3064,3913,4997,4997,4997,4997,3913,3064,4997,7433,7433,7433,3913,2550,3064,6381,4997,4997,4997,3913,3913,3913,3064,3064,6381,4997,3064,2550,2550,3064,4997,6381,4997,4997,4997,4997,4997,4997,4997,4997,3913,3913,1712,7433,1877,1877,952,3795,766,2188,3064,1660,4997,3913,3064,2550,2550,3064,3913,4997,4997,4997,4997,4997,4997,4997,4997,4997,4997,4997,4997,4997,4997,4997,4997,4997,3064,3064,3913,3913,3913,4997,4997,4997,7433,7433,7433,7433,7433,7433,6381,6381,7433,7433,7433,7433,7433,7433,5312,1877,2882,7433,790,4997,6381,6381,2188,841,2550,7433,7433,2550,2188,561,6381,7433,7433,597,373,7433,2188,7433,385,6381,2550,4997,3913,3913,7433,7433,7433,7433,7433,5312,328,280,437,328,298,77,298,308,437,318,271,230,216,350,298,271,280,385,1078,465,280,350,397,238,298,216,350,238,289,155,308,262,289,216,254,230,298,246,223,230,262,246,289,437,262,308,361,223,238,328,308,677,202,254,238,271,561,298,271,271,280,328,246,465,373,289,271,254,238,202,14,527,271,373,110,511,328,209,480,230,318,437,397,271,350,280,271,246,230,223,223,230,216,318,616,216,271,527,195,230,223,271,230,209,195,195,328,318,410,385,579,289,437,230,209,385,246,289,223,597,423,308,230,230,298,230,254,254,223,262,262,480,280,308";

        // Calls the private four-argument overload, which uses a comma separator and treshold 3
        // and prints the flattened tokens of the qualifying runs.
        System.out.println(Arrays.asList(lcs(s11, s21, ",", 3)));

    }

    private static void testCycle(String[] args) {

        String s1;
        String s2;
        // 求公共子串--非循环
        s1 = "1,2,3,5,6,7,8,9";
        s2 = "7,8,2,3,5,6";
        System.out.println("非回文："
                + Arrays.asList(lcs(s1, s2, ",", 2, false)));
        // 求公共子串--循环
        System.out
                .println("回文    ："
                        + Arrays.asList(lcs(s1, s2, ",", 2, true)));

        // 求公共子串--非循环
        s1 = "1,2,3,4,5,6,7,8,9";
        s2 = "7,8,1,2,3,6";
        System.out.println("非回文："
                + Arrays.asList(lcs(s1, s2, ",", 2, false)));
        // 求公共子串--循环
        System.out
                .println("回文    ："
                        + Arrays.asList(lcs(s1, s2, ",", 2, true)));

        // 求公共子串--非循环
        s1 = "k l c d e i g";
        s2 = "a b c d e f h i g k l";
        System.out.println("非回文："
                + Arrays.asList(lcs(s1, s2, " ", 2, false)));
        // 求公共子串--循环
        System.out.println("回文    ："
                + Arrays.asList(lcs(s1, s2, " ", 2, true)));
    }

}
