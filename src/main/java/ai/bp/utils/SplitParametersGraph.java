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
    private static boolean isBundled = false;
    private static final String parameterFile = "/ParameterMatrix.txt";
    private static final String[] paraArray = new String[]{"AMS","AGD","EGD","NGD","NGT","EMR","ERD","AMN","NRD","ASI","ASE","EMS","EDD","NDD","AXS","EGT","ACT"};

    @Override
    public boolean loadMap(Map<String, String> map, String mapFile) throws StoreException {
        boolean result = true;

        ParametersMatrix pm = null;
        if(mapFile != null && mapFile.length() > 0) {
            pm = getParamsMatrix(mapFile);
        } else {
            pm = getParamsMatrix();
        }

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

        return result;
    }

    @Override
    public ParametersMatrix getParamsMatrix(String file){
        ParametersMatrix pm = getParamsMatrix();
        String line = "";

        int row = 0;
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            while ((line = reader.readLine()) != null) {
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
            System.out.println(new StringBuilder("[Landing]File ").append(file).append(" not found, will use data from memory!").toString());
        } catch (NumberFormatException | IOException e) {
            e.printStackTrace();
        }
        return pm;
    }

    @Override
    public void writeParamsMatrix(ParametersMatrix pm, String file){
        int[][] parameters = pm.getMatrix(ParametersMatrix.tINTEGER);

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < parameters.length; i++){
            for (int j = 0; j < parameters[i].length; j++){
                builder.append(new StringBuilder().append(parameters[i][j]).toString());
                if(j < parameters[i].length - 1){
                    builder.append(_SEPERATOR);
                }
            }
            builder.append("\n");
        }
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
            writer.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public ParametersMatrix bindParams(){
        ParametersMatrix pm = null;
        if(!isBundled){
            pm = new ParametersMatrix(0,0);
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
        for (String key : paraArray) {
            paraMap.put(key, (String) map.get(key));
        }
        writeParameterFile(paraMap, new StringBuilder().append(outDir).append("/").append(parameterFile).toString());
    }

    public static void writeParameterLog(String outDir, Map<Object, Object> map){
        String file = new StringBuilder().append(outDir).append("/").append("ParameterBP.log").toString();

        StringBuilder sb = new StringBuilder();
        sb.append(new StringBuilder().append(new Date().toString()).append(System.lineSeparator()).toString());
        for (String key : paraArray){
            sb.append(new StringBuilder().append(key).append(":").append(map.get(key)).append(System.lineSeparator()).toString());
        }
        sb.append(System.lineSeparator());

        try (FileWriter fw = new FileWriter(file, true)) {
            fw.write(sb.toString());
        } catch (IOException ioe){
            System.err.println(new StringBuilder().append("IOException: ").append(ioe.getMessage()).toString());
        }
    }

    public String stringParamsDir(){
        String result = "";

        ParametersMatrix p_matrix = getParamsMatrix();
        String str0 = "";
        if(p_matrix.getGroup(0, ParametersMatrix.tINTEGER) != null){
            str0 = new StringBuilder().append(str0).append(p_matrix.getGroup(0, ParametersMatrix.tINTEGER)[0]).toString();
            for(int j = 1; j < p_matrix.getGroup(0, ParametersMatrix.tINTEGER).length; j++){
                str0 = new StringBuilder().append(str0).append(", ").append(p_matrix.getGroup(0, ParametersMatrix.tINTEGER)[j]).toString();
            }
        } else {
            str0 = new StringBuilder().append(str0).append("-1").toString();
        }
        str0 = new StringBuilder().append(str0).append("[AMS]").toString();

        String str1 = "";
        if(p_matrix.getGroup(1, ParametersMatrix.tINTEGER) != null){
            str1 = new StringBuilder().append(str1).append(p_matrix.getGroup(1, ParametersMatrix.tINTEGER)[0]).toString();
            for(int j = 1; j < p_matrix.getGroup(1, ParametersMatrix.tINTEGER).length; j++){
                str1 = new StringBuilder().append(str1).append(", ").append(p_matrix.getGroup(1, ParametersMatrix.tINTEGER)[j]).toString();
            }
        } else {
            str1 = new StringBuilder().append(str1).append("-1").toString();
        }
        str1 = new StringBuilder().append(str1).append("[AGD]").toString();

        String str2 = "";
        if(p_matrix.getGroup(2, ParametersMatrix.tINTEGER) != null){
            str2 = new StringBuilder().append(str2).append(p_matrix.getGroup(2, ParametersMatrix.tINTEGER)[0]).toString();
            for(int j = 1; j < p_matrix.getGroup(2, ParametersMatrix.tINTEGER).length; j++){
                str2 = new StringBuilder().append(str2).append(", ").append(p_matrix.getGroup(2, ParametersMatrix.tINTEGER)[j]).toString();
            }
        } else {
            str2 = new StringBuilder().append(str2).append("-1").toString();
        }
        str2 = new StringBuilder().append(str2).append("[EGD]").toString();

        String str3 = "";
        if(p_matrix.getGroup(3, ParametersMatrix.tINTEGER) != null){
            str3 = new StringBuilder().append(str3).append(p_matrix.getGroup(3, ParametersMatrix.tINTEGER)[0]).toString();
            for(int j = 1; j < p_matrix.getGroup(3, ParametersMatrix.tINTEGER).length; j++){
                str3 = new StringBuilder().append(str3).append(", ").append(p_matrix.getGroup(3, ParametersMatrix.tINTEGER)[j]).toString();
            }
        } else {
            str3 = new StringBuilder().append(str3).append("-1").toString();
        }
        str3 = new StringBuilder().append(str3).append("[NGD]").toString();

        String str4 = "";
        if(p_matrix.getGroup(4, ParametersMatrix.tINTEGER) != null){
            str4 = new StringBuilder().append(str4).append(p_matrix.getGroup(4, ParametersMatrix.tINTEGER)[0]).toString();
            for(int j = 1; j < p_matrix.getGroup(4, ParametersMatrix.tINTEGER).length; j++){
                str4 = new StringBuilder().append(str4).append(", ").append(p_matrix.getGroup(4, ParametersMatrix.tINTEGER)[j]).toString();
            }
        } else {
            str4 = new StringBuilder().append(str4).append("-1").toString();
        }
        str4 = new StringBuilder().append(str4).append("[GRT]").toString();

        String str5 = "";
        if(p_matrix.getGroup(5, ParametersMatrix.tINTEGER) != null){
            str5 = new StringBuilder().append(str5).append(p_matrix.getGroup(5, ParametersMatrix.tINTEGER)[0]).toString();
            for(int j = 1; j < p_matrix.getGroup(5, ParametersMatrix.tINTEGER).length; j++){
                str5 = new StringBuilder().append(str5).append(", ").append(p_matrix.getGroup(5, ParametersMatrix.tINTEGER)[j]).toString();
            }
        } else {
            str5 = new StringBuilder().append(str5).append("-1").toString();
        }
        str5 = new StringBuilder().append(str5).append("[EMR]").toString();

        String str6 = "";
        if(p_matrix.getGroup(6, ParametersMatrix.tINTEGER) != null){
            str6 = new StringBuilder().append(str6).append(p_matrix.getGroup(6, ParametersMatrix.tINTEGER)[0]).toString();
            for(int j = 1; j < p_matrix.getGroup(6, ParametersMatrix.tINTEGER).length; j++){
                str6 = new StringBuilder().append(str6).append(", ").append(p_matrix.getGroup(6, ParametersMatrix.tINTEGER)[j]).toString();
            }
        } else {
            str6 = new StringBuilder().append(str6).append("-1").toString();
        }
        str6 = new StringBuilder().append(str6).append("[ERD]").toString();

        String str7 = "";
        if(p_matrix.getGroup(7, ParametersMatrix.tINTEGER) != null){
            str7 = new StringBuilder().append(str7).append(p_matrix.getGroup(7, ParametersMatrix.tINTEGER)[0]).toString();
            for(int j = 1; j < p_matrix.getGroup(7, ParametersMatrix.tINTEGER).length; j++){
                str7 = new StringBuilder().append(str7).append(", ").append(p_matrix.getGroup(7, ParametersMatrix.tINTEGER)[j]).toString();
            }
        } else {
            str7 = new StringBuilder().append(str7).append("-1").toString();
        }
        str7 = new StringBuilder().append(str7).append("[NRW]").toString();

        result = new StringBuilder().append(result)
                                    .append(str1)
                                    .append("_")
                                    .append(str2)
                                    .append("_")
                                    .append(str3)
                                    .append("_")
                                    .append(str4)
                                    .append("_")
                                    .append(str5)
                                    .append("_")
                                    .append(str7)
                                    .append("_")
                                    .append(str6)
                                    .append("_")
                                    .append(str0)
                                    .toString();
        return result;
    }

    @Override
    public String stringParamsTag(){
        String result = "";

        ParametersMatrix pm = getParamsMatrix();
        int[][] parameters = pm.getMatrix(ParametersMatrix.tINTEGER);

        if(parameters != null && parameters.length > 0){
            String AMS = new StringBuilder().append("AMS").append("_").append(Arrays.toString(parameters[0])).toString();
            String AGD = new StringBuilder().append("AGD").append("_").append(Arrays.toString(parameters[1])).toString();
            String EGD = new StringBuilder().append("EGD").append("_").append(Arrays.toString(parameters[2])).toString();
            String NGD = new StringBuilder().append("NGD").append("_").append(Arrays.toString(parameters[3])).toString();
            String NGT = new StringBuilder().append("NGT").append("_").append(Arrays.toString(parameters[4])).toString();
            String EMR = new StringBuilder().append("EMR").append("_").append(Arrays.toString(parameters[5])).toString();
            String ERD = new StringBuilder().append("ERD").append("_").append(Arrays.toString(parameters[6])).toString();
            String AMN = new StringBuilder().append("AMN").append("_").append(Arrays.toString(parameters[7])).toString();
            String NRD = new StringBuilder().append("NRD").append("_").append(Arrays.toString(parameters[8])).toString();
            String ASI = new StringBuilder().append("ASI").append("_").append(Arrays.toString(parameters[9])).toString();
            String ASE = new StringBuilder().append("ASE").append("_").append(Arrays.toString(parameters[10])).toString();
            String EMS = new StringBuilder().append("EMS").append("_").append(Arrays.toString(parameters[11])).toString();
            String EDD = new StringBuilder().append("EDD").append("_").append(Arrays.toString(parameters[12])).toString();
            String NDD = new StringBuilder().append("NDD").append("_").append(Arrays.toString(parameters[13])).toString();
            String AXS = new StringBuilder().append("AXS").append("_").append(Arrays.toString(parameters[14])).toString();
            String EGT = new StringBuilder().append("EGT").append("_").append(Arrays.toString(parameters[15])).toString();
            String ACT = new StringBuilder().append("ACT").append("_").append(Arrays.toString(parameters[16])).toString();
            result = new StringBuilder().append(AMS).append("\n")
                                        .append(AGD).append("\n")
                                        .append(EGD).append("\n")
                                        .append(NGD).append("\n")
                                        .append(NGT).append("\n")
                                        .append(EMR).append("\n")
                                        .append(ERD).append("\n")
                                        .append(AMN).append("\n")
                                        .append(NRD).append("\n")
                                        .append(ASI).append("\n")
                                        .append(ASE).append("\n")
                                        .append(EMS).append("\n")
                                        .append(EDD).append("\n")
                                        .append(NDD).append("\n")
                                        .append(AXS).append("\n")
                                        .append(EGT).append("\n")
                                        .append(ACT).toString();
        }

        return result;
    }

    public String stringParams(){
        ParametersMatrix pm = getParamsMatrix();
        int[][] parameters = pm.getMatrix(ParametersMatrix.tINTEGER);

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
        int[][] parameters = StringUtils.stringToArray(paramStr, pm.getRows(ParametersMatrix.tINTEGER));
        for(int i = 0; i < parameters.length; i++){
            for(int j = 0; j < parameters[0].length; j++){
                pm.setParameter(i, j, parameters[i][j]);
            }
        }

        return this;
    }

    public static void recordParameter(String outDir, Map<Object, Object> map){
        writeParameterFile(outDir, map);
        writeParameterLog(outDir, map);
    }

    public static void main(String[] args) {
        SplitParametersGraph eg = new SplitParametersGraph();

        // load parameters matrix
        ParametersMatrix pm = eg.getParamsMatrix();
        FunctionMatrix fm = new FunctionMatrix();

        System.out.println(pm);

        int[][] mtx = pm.getMatrix(ParametersMatrix.tINTEGER);
        mtx[3][3] = 8192;
        for (int k = 0; k < AiGlobalBP.NODE_GRADIENT_DELTA.length; k++) {
            System.out.print(new StringBuilder().append(AiGlobalBP.NODE_GRADIENT_DELTA[k]).append(",").toString());
        }
        System.out.println("\n\n");

        int[] steps = new int[5];
        String label = fm.seedParams(pm, steps);
        System.out.println(pm);
        System.out.println(label);
        mtx[3][3] = 8192;
        for (int k = 0; k < AiGlobalBP.NODE_GRADIENT_DELTA.length; k++) {
            System.out.print(new StringBuilder().append(AiGlobalBP.NODE_GRADIENT_DELTA[k]).append(",").toString());
        }
        System.out.println("\n\n");

        eg.resetPM();
        System.out.println(pm);
        for (int k = 0; k < AiGlobalBP.NODE_GRADIENT_DELTA.length; k++) {
            System.out.print(new StringBuilder().append(AiGlobalBP.NODE_GRADIENT_DELTA[k]).append(",").toString());
        }
        System.out.println("\n\n");

        while (eg.nextPM()) {
            System.out.println(pm);
        }
    }
}
