/*
 * Converts an integer parameter matrix of 17 rows between several text forms. It reads and writes
 * a separator-delimited file, fills a key-to-string map in loadMap, builds tag and flat strings,
 * and appends a log. Row indexes 0 to 16 map to the keys in paraArray, and bindParams registers
 * the AiGlobalBP arrays as groups in that same order, so those orderings must change together.
 * Every reader starts from the inherited getParamsMatrix() matrix and overwrites entries from its
 * input. The static helpers take a plain map keyed by the same names and persist it under a
 * directory.
 */
package ai.bp.utils;

import ai.bp.AiGlobalBP;
import ai.bp.matrix.FunctionMatrix;
import ai.bp.matrix.ParametersMatrix;
import ai.exception.StoreException;
import ai.utils.StringUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SplitParametersGraph extends ParametersGraph {
    /**
     * Static, so shared by every instance in the JVM: once any instance has run bindParams, later
     * calls on any instance return null instead of a new matrix.
     */
    private static boolean isBundled = false;
    private static final String parameterFile = "/ParameterMatrix.txt";
    /**
     * Key for each matrix row by index, AMS for row 0 through ACT for row 16; loadMap,
     * stringParamsTag and bindParams follow this order, and the static writers take exactly these
     * keys from a map.
     */
    private static final String[] paraArray = new String[]{"AMS","AGD","EGD","NGD","NGT","EMR","ERD","AMN","NRD","ASI","ASE","EMS","EDD","NDD","AXS","EGT","ACT"};

    @Override
    public boolean loadMap(Map<String, String> map, String mapFile) throws StoreException {
        boolean result = true;

        ParametersMatrix pm = null;
        // A null or empty path falls back to the in-memory matrix with no file read.
        if(mapFile != null && mapFile.length() > 0) {
            pm = getParamsMatrix(mapFile);
        } else {
            pm = getParamsMatrix();
        }

        // The matrix must hold at least 17 rows, since indexes 0 to 16 are read below and a
        // shorter array throws ArrayIndexOutOfBoundsException.
        int[][] parameters = pm.getMatrix(ParametersMatrix.tINTEGER);

        map.put("AMS", StringUtils.arrayToStringBrackets(parameters[0]));
        map.put("AGD", StringUtils.arrayToStringBrackets(parameters[1]));
        map.put("EGD", StringUtils.arrayToStringBrackets(parameters[2]));
        map.put("NGD", StringUtils.arrayToStringBrackets(parameters[3]));
        map.put("NGT", StringUtils.arrayToStringBrackets(parameters[4]));
        map.put("EMR", StringUtils.arrayToStringBrackets(parameters[5]));
        map.put("ERD", StringUtils.arrayToStringBrackets(parameters[6]));
        map.put("AMN", StringUtils.arrayToStringBrackets(parameters[7]));
        map.put("NRD", StringUtils.arrayToStringBrackets(parameters[8]));
        map.put("ASI", StringUtils.arrayToStringBrackets(parameters[9]));
        map.put("ASE", StringUtils.arrayToStringBrackets(parameters[10]));
        map.put("EMS", StringUtils.arrayToStringBrackets(parameters[11]));
        map.put("EDD", StringUtils.arrayToStringBrackets(parameters[12]));
        map.put("NDD", StringUtils.arrayToStringBrackets(parameters[13]));
        map.put("AXS", StringUtils.arrayToStringBrackets(parameters[14]));
        map.put("EGT", StringUtils.arrayToStringBrackets(parameters[15]));
        map.put("ACT", StringUtils.arrayToStringBrackets(parameters[16]));

        // result is never set false, so the method returns true whenever it returns normally; read
        // failures are handled inside getParamsMatrix(String).
        return result;
    }

    @Override
    public ParametersMatrix getParamsMatrix(String file){
        // Starting from the in-memory matrix means any cell the file does not cover keeps its
        // current value.
        ParametersMatrix pm = getParamsMatrix();
        String line = "";

        // The line number is the row index and the position within the line is the column, e.g.
        // the third value on the second line goes to setParameter(1, 2, value).
        int row = 0;
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            while ((line = reader.readLine()) != null) {
                // An empty line splits into one empty string, which Integer.parseInt rejects, so
                // reading stops there through the NumberFormatException handler.
                String[] cols = line.split(_SEPERATOR);
                int col = 0;
                for(String c : cols)
                {
                    pm.setParameter(row,col, Integer.parseInt(c));
                    col++;
                }
                row++;
            }

        } catch (FileNotFoundException e) {
            // A missing file is not treated as an error: the in-memory matrix is returned
            // unchanged.
            System.out.println("[Landing]File " + file + " not found, will use data from memory!");
        } catch (NumberFormatException | IOException e) {
            // Cells set before the failure stay in the returned matrix, and the remaining cells
            // keep their in-memory values.
            e.printStackTrace();
        }
        return pm;
    }

    @Override
    public void writeParamsMatrix(ParametersMatrix pm, String file){
        // Writes one line per row with values joined by _SEPERATOR and no trailing separator, e.g.
        // row {3, 5, 7} becomes 3, separator, 5, separator, 7, the layout getParamsMatrix(String)
        // parses back.
        int[][] parameters = pm.getMatrix(ParametersMatrix.tINTEGER);

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < parameters.length; i++){
            for (int j = 0; j < parameters[i].length; j++){
                builder.append(parameters[i][j]);
                if(j < parameters[i].length - 1){
                    builder.append(_SEPERATOR);
                }
            }
            builder.append("\n");
        }
        // FileWriter without the append flag replaces any existing file; an IOException is only
        // printed, so callers cannot tell the write failed.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
            writer.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public ParametersMatrix bindParams(){
        ParametersMatrix pm = null;
        // Built only on the first call across all instances; afterwards pm stays null and null is
        // returned.
        if(!isBundled){
            pm = new ParametersMatrix(0,0);
            // Group indexes follow paraArray: group 0 is AREA_MIN_SIZE for AMS, through group 16,
            // AREA_CONTOUR_THRESHOLDS for ACT.
            pm.addGroup(0, AiGlobalBP.AREA_MIN_SIZE);
            pm.addGroup(1, AiGlobalBP.AREA_GREY_DELTA);
            pm.addGroup(2, AiGlobalBP.EDGE_GREY_DELTA);
            pm.addGroup(3, AiGlobalBP.NODE_GRADIENT_DELTA);
            pm.addGroup(4, AiGlobalBP.NODE_GRIDENT_THRESHOLD);
            pm.addGroup(5, AiGlobalBP.EDGE_MAXSIZE_RATIO);
            pm.addGroup(6, AiGlobalBP.EDGE_GRADIENT_DELTA);
            pm.addGroup(7, AiGlobalBP.AREA_MIN_NARROW);
            pm.addGroup(8, AiGlobalBP.NODE_GREY_DELTA);
            pm.addGroup(9, AiGlobalBP.AREA_STRUCTURE_DIRECT_DELTA);
            pm.addGroup(10, AiGlobalBP.AREA_STRUCTURE_DENSITY_DELTA);
            pm.addGroup(11, AiGlobalBP.EDGE_MIN_SIZE);
            pm.addGroup(12, AiGlobalBP.EDGE_GRADIENT_DIRECT_DELTA);
            pm.addGroup(13, AiGlobalBP.NODE_GRADIENT_DIRECT_DELTA);
            pm.addGroup(14, AiGlobalBP.AREA_MAX_SIZE);
            pm.addGroup(15, AiGlobalBP.EDGE_GRIDENT_THRESHOLD);
            pm.addGroup(16, AiGlobalBP.AREA_CONTOUR_THRESHOLDS);
            isBundled = true;
        }

        return pm;
    }

    public static void writeParameterFile(String outDir, Map<Object, Object> map){
        HashMap<String, String> paraMap = new HashMap<>();
        // Only the paraArray keys are copied; a missing key gives a null value, and a non-String
        // value throws ClassCastException.
        for (String key : paraArray) {
            paraMap.put(key, (String) map.get(key));
        }
        // Delegates to the two-argument overload that takes the map first, which decides the file
        // format.
        writeParameterFile(paraMap, outDir + "/" + parameterFile);
    }

    /**
     * Appends one block per call: the current date, a KEY:value line for each paraArray key (null
     * for a missing key), then a blank line, so the log grows with every recorded run.
     */
    public static void writeParameterLog(String outDir, Map<Object, Object> map){
        String file = outDir + "/" + "ParameterBP.log";

        StringBuilder sb = new StringBuilder();
        sb.append(new Date().toString() + System.lineSeparator());
        for (String key : paraArray){
            sb.append(key + ":" + map.get(key) + System.lineSeparator());
        }
        sb.append(System.lineSeparator());

        // Opened in append mode, unlike writeParamsMatrix; an IOException is only reported on
        // standard error.
        try (FileWriter fw = new FileWriter(file, true)) {
            fw.write(sb.toString());
        } catch (IOException ioe){
            System.err.println("IOException: " + ioe.getMessage());
        }
    }

    /**
     * Summarizes only groups 0 to 7 of the in-memory matrix, and groups 8 to 16 are left out. Each
     * group becomes its comma-separated values followed by a bracketed tag, or -1 when the group
     * is null. For group 1 holding {10, 20} the piece is 10, 20[AGD].
     */
    public String stringParamsDir(){
        String result = "";

        ParametersMatrix p_matrix = getParamsMatrix();
        String str0 = "";
        if(p_matrix.getGroup(0, ParametersMatrix.tINTEGER) != null){
            // A non-null group is read at index 0 first, so it must have at least one element.
            str0 += p_matrix.getGroup(0, ParametersMatrix.tINTEGER)[0];
            for(int j = 1; j < p_matrix.getGroup(0, ParametersMatrix.tINTEGER).length; j++){
                str0 += ", " + p_matrix.getGroup(0, ParametersMatrix.tINTEGER)[j];
            }
        } else {
            str0 += "-1";
        }
        str0 += "[AMS]";

        String str1 = "";
        if(p_matrix.getGroup(1, ParametersMatrix.tINTEGER) != null){
            str1 += p_matrix.getGroup(1, ParametersMatrix.tINTEGER)[0];
            for(int j = 1; j < p_matrix.getGroup(1, ParametersMatrix.tINTEGER).length; j++){
                str1 += ", " + p_matrix.getGroup(1, ParametersMatrix.tINTEGER)[j];
            }
        } else {
            str1 += "-1";
        }
        str1 += "[AGD]";

        String str2 = "";
        if(p_matrix.getGroup(2, ParametersMatrix.tINTEGER) != null){
            str2 += p_matrix.getGroup(2, ParametersMatrix.tINTEGER)[0];
            for(int j = 1; j < p_matrix.getGroup(2, ParametersMatrix.tINTEGER).length; j++){
                str2 += ", " + p_matrix.getGroup(2, ParametersMatrix.tINTEGER)[j];
            }
        } else {
            str2 += "-1";
        }
        str2 += "[EGD]";

        String str3 = "";
        if(p_matrix.getGroup(3, ParametersMatrix.tINTEGER) != null){
            str3 += p_matrix.getGroup(3, ParametersMatrix.tINTEGER)[0];
            for(int j = 1; j < p_matrix.getGroup(3, ParametersMatrix.tINTEGER).length; j++){
                str3 += ", " + p_matrix.getGroup(3, ParametersMatrix.tINTEGER)[j];
            }
        } else {
            str3 += "-1";
        }
        str3 += "[NGD]";

        String str4 = "";
        if(p_matrix.getGroup(4, ParametersMatrix.tINTEGER) != null){
            str4 += p_matrix.getGroup(4, ParametersMatrix.tINTEGER)[0];
            for(int j = 1; j < p_matrix.getGroup(4, ParametersMatrix.tINTEGER).length; j++){
                str4 += ", " + p_matrix.getGroup(4, ParametersMatrix.tINTEGER)[j];
            }
        } else {
            str4 += "-1";
        }
        // Group 4 is tagged GRT here, while paraArray names row 4 NGT.
        str4 += "[GRT]";

        String str5 = "";
        if(p_matrix.getGroup(5, ParametersMatrix.tINTEGER) != null){
            str5 += p_matrix.getGroup(5, ParametersMatrix.tINTEGER)[0];
            for(int j = 1; j < p_matrix.getGroup(5, ParametersMatrix.tINTEGER).length; j++){
                str5 += ", " + p_matrix.getGroup(5, ParametersMatrix.tINTEGER)[j];
            }
        } else {
            str5 += "-1";
        }
        str5 += "[EMR]";

        String str6 = "";
        if(p_matrix.getGroup(6, ParametersMatrix.tINTEGER) != null){
            str6 += p_matrix.getGroup(6, ParametersMatrix.tINTEGER)[0];
            for(int j = 1; j < p_matrix.getGroup(6, ParametersMatrix.tINTEGER).length; j++){
                str6 += ", " + p_matrix.getGroup(6, ParametersMatrix.tINTEGER)[j];
            }
        } else {
            str6 += "-1";
        }
        str6 += "[ERD]";

        String str7 = "";
        if(p_matrix.getGroup(7, ParametersMatrix.tINTEGER) != null){
            str7 += p_matrix.getGroup(7, ParametersMatrix.tINTEGER)[0];
            for(int j = 1; j < p_matrix.getGroup(7, ParametersMatrix.tINTEGER).length; j++){
                str7 += ", " + p_matrix.getGroup(7, ParametersMatrix.tINTEGER)[j];
            }
        } else {
            str7 += "-1";
        }
        // Group 7 is tagged NRW here, while paraArray names row 7 AMN.
        str7 += "[NRW]";

        // Pieces are joined with underscores in the order 1, 2, 3, 4, 5, 7, 6, 0, so group 0 comes
        // last and group 7 precedes group 6.
        result += str1 + "_" + str2 + "_" + str3 + "_" + str4 + "_" + str5
                + "_" + str7 + "_" + str6 + "_" + str0;
        return result;
    }

    @Override
    public String stringParamsTag(){
        String result = "";

        ParametersMatrix pm = getParamsMatrix();
        int[][] parameters = pm.getMatrix(ParametersMatrix.tINTEGER);

        // A null or empty matrix yields an empty string; a non-empty one needs at least 17 rows.
        if(parameters != null && parameters.length > 0){
            String AMS = "AMS_" + Arrays.toString(parameters[0]);
            String AGD = "AGD_" + Arrays.toString(parameters[1]);
            String EGD = "EGD_" + Arrays.toString(parameters[2]);
            String NGD = "NGD_" + Arrays.toString(parameters[3]);
            String NGT = "NGT_" + Arrays.toString(parameters[4]);
            String EMR = "EMR_" + Arrays.toString(parameters[5]);
            String ERD = "ERD_" + Arrays.toString(parameters[6]);
            String AMN = "AMN_" + Arrays.toString(parameters[7]);
            String NRD = "NRD_" + Arrays.toString(parameters[8]);
            String ASI = "ASI_" + Arrays.toString(parameters[9]);
            String ASE = "ASE_" + Arrays.toString(parameters[10]);
            String EMS = "EMS_" + Arrays.toString(parameters[11]);
            String EDD = "EDD_" + Arrays.toString(parameters[12]);
            String NDD = "NDD_" + Arrays.toString(parameters[13]);
            String AXS = "AXS_" + Arrays.toString(parameters[14]);
            String EGT = "EGT_" + Arrays.toString(parameters[15]);
            String ACT = "ACT_" + Arrays.toString(parameters[16]);
            // Builds one KEY_[values] line per row in paraArray order, joined with newlines and
            // with none after the last line, e.g. AMS_[1, 2] for row 0 holding {1, 2}.
            result = AMS + "\n" + AGD + "\n" + EGD + "\n" + NGD + "\n" + NGT + "\n" + EMR + "\n"
                    + ERD + "\n" + AMN + "\n" + NRD + "\n" + ASI + "\n" + ASE + "\n" + EMS + "\n"
                    + EDD + "\n" + NDD + "\n" + AXS + "\n" + EGT + "\n" + ACT;
        }

        return result;
    }

    public String stringParams(){
        ParametersMatrix pm = getParamsMatrix();
        int[][] parameters = pm.getMatrix(ParametersMatrix.tINTEGER);

        // Flattens row by row, using the length of row 0 as the width for every row, so element
        // [i][j] lands at i*w+j; in a 17 by 3 matrix, [2][1] lands at index 7. An empty matrix
        // throws when row 0 is read.
        int h = parameters.length;
        int w = parameters[0].length;
        int[] parameters1D = new int[h*w];
        for(int i = 0; i < h; i++){
            for(int j = 0; j < parameters[i].length; j++){
                parameters1D[i*w+j] = parameters[i][j];
            }
        }

        return StringUtils.arrayToString(parameters1D, w*h);
    }

    public SplitParametersGraph updateParameter(String paramStr){
        ParametersMatrix pm = getParamsMatrix();
        // paramStr is split into as many rows as the current integer matrix has, via
        // StringUtils.stringToArray.
        int[][] parameters = StringUtils.stringToArray(paramStr, pm.getRows(ParametersMatrix.tINTEGER));
        for(int i = 0; i < parameters.length; i++){
            // Every row is copied using the width of row 0.
            for(int j = 0; j < parameters[0].length; j++){
                pm.setParameter(i, j, parameters[i][j]);
            }
        }

        // Returns this so calls can be chained; the values are written through setParameter on the
        // matrix from getParamsMatrix().
        return this;
    }

    /**
     * Writes the matrix file and then appends the log, both from the same map and under the same
     * outDir.
     */
    public static void recordParameter(String outDir, Map<Object, Object> map){
        writeParameterFile(outDir, map);
        writeParameterLog(outDir, map);
    }

    /**
     * Manual check that prints the matrix before and after seeding, after resetPM, and at each
     * nextPM step.
     */
    public static void main(String[] args) {
        SplitParametersGraph eg = new SplitParametersGraph();

        // load parameters matrix
        ParametersMatrix pm = eg.getParamsMatrix();
        FunctionMatrix fm = new FunctionMatrix();

        System.out.println(pm);

        int[][] mtx = pm.getMatrix(ParametersMatrix.tINTEGER);
        // Writes into the array returned by getMatrix and then prints
        // AiGlobalBP.NODE_GRADIENT_DELTA, the array bindParams registers as group 3, so the output
        // shows whether the two share storage.
        mtx[3][3] = 8192;
        for (int k = 0; k < AiGlobalBP.NODE_GRADIENT_DELTA.length; k++) {
            System.out.print(AiGlobalBP.NODE_GRADIENT_DELTA[k] + ",");
        }
        System.out.println("\n\n");

        // seedParams receives a five-element step array, all zero, and returns the label printed
        // below.
        int[] steps = new int[5];
        String label = fm.seedParams(pm, steps);
        System.out.println(pm);
        System.out.println(label);
        mtx[3][3] = 8192;
        for (int k = 0; k < AiGlobalBP.NODE_GRADIENT_DELTA.length; k++) {
            System.out.print(AiGlobalBP.NODE_GRADIENT_DELTA[k] + ",");
        }
        System.out.println("\n\n");

        // The same local pm reference is printed after the reset.
        eg.resetPM();
        System.out.println(pm);
        for (int k = 0; k < AiGlobalBP.NODE_GRADIENT_DELTA.length; k++) {
            System.out.print(AiGlobalBP.NODE_GRADIENT_DELTA[k] + ",");
        }
        System.out.println("\n\n");

        // Prints the local pm reference after each step, for as long as nextPM returns true.
        while (eg.nextPM()) {
            System.out.println(pm);
        }
    }
}
