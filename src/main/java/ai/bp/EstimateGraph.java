/*
 * Steps a ParametersMatrix through candidate parameter sets. initParams must install the matrix
 * before nextParams, adjustParameter or backupParams are used, and resetParams needs an earlier
 * backupParams. nextParams copies the next matrix from RandomMatrix into it. The cursor is a
 * static counter, so all instances share one position and stop together once it reaches the depth.
 * The static helpers widen min/max intervals by golden-ratio fractions.
 */
package ai.bp;

import ai.bp.matrix.ParametersMatrix;
import ai.bp.matrix.RandomMatrix;

public class EstimateGraph {

//---------------------- Static area ---------------------//

    public static final double goldenRatio=0.6180339887498949;
    /**
     * Shared by every instance and only ever increased. Once it reaches the depth, nextParams
     * keeps returning false.
     */
    protected static int times=0;

    // Moves each lower bound down by (1 - goldenRatio) of its interval width, clamped at 0.
    public static int[][]extendLeftInterval(int[][]mins,int[][]maxs){
        // Every row is allocated with the first row's length, and maxs must be at least as long in
        // each row. Example: min 10, max 20 gives (int)(10 - 3.82) = 6.
        int[][]leftMins=new int[mins.length][mins[0].length];
        int i,j,len=mins.length;
        for(i=0;i<len;++i)for(j=0;j<mins[i].length;++j){
            leftMins[i][j]=(int)(mins[i][j] - (1 - goldenRatio) * (maxs[i][j] - mins[i][j]));
            if(leftMins[i][j]<0)leftMins[i][j]=0;
        }
        return leftMins;
    }
    // Moves each upper bound up by goldenRatio of its interval width.
    public static int[][]extendRightInterval(int[][]mins,int[][]maxs){
        int[][]rightMaxs=new int[maxs.length][maxs[0].length];
        int i,j,len=maxs.length;
        for(i=0;i<len;++i)for(j=0;j<maxs[i].length;++j){
            // Example: min 10, max 20 gives (int)(20 + 6.18) = 26, so with the left side the width
            // grows from 10 to 20. No upper clamp is applied.
            rightMaxs[i][j]=(int)(maxs[i][j] + goldenRatio * (maxs[i][j] - mins[i][j]));
        }
        return rightMaxs;
    }

//--------------------- Field area ------------------//

    protected ParametersMatrix p_matrix=null;
    /**
     * Snapshot written by backupParams and copied back into p_matrix by resetParams.
     */
    protected ParametersMatrix bak_matrix=null;


//--------------------- Method area ------------------//

    public boolean nextParams(){
        boolean result=true;
        // At the depth, nothing is loaded and p_matrix keeps its last values.
        if(times>=RandomMatrix.getDepth()){
            result=false;
        }else{
            // Post-increment reads slot times and then advances the shared cursor.
            int[][]random=RandomMatrix.getMatrix(times++);
            p_matrix.dumpMatrix(random);
        }
        return result;
    }
    public boolean adjustParameter(int row,int col,int value){
        boolean result=false;
        if(p_matrix.setParameter(row,col,value)){
            int[][]mtx=p_matrix.getMatrix(ParametersMatrix.tINTEGER);
            // After a successful set, lifts any later entry in that row of the returned array that
            // is below value. Example: for col 1 and value 4, later entries {2, 5} become {4, 5}.
            for(int k=col + 1;k<mtx[row].length;++k){
                if(mtx[row][k]<value)mtx[row][k]=value;
            }
            result=true;
        }
        return result;
    }
    public ParametersMatrix backupParams(){
        ParametersMatrix result=null;
        // Returns a copy of the previous snapshot, or null on the first call, before taking a new
        // copy of p_matrix.
        if(bak_matrix!=null)result=new ParametersMatrix(bak_matrix);
        bak_matrix=new ParametersMatrix(p_matrix);
        return result;
    }
    public ParametersMatrix resetParams(){
        p_matrix.dumpMatrix(bak_matrix);
        return p_matrix;
    }
    public ParametersMatrix getParams(){
        return p_matrix;
    }
    public ParametersMatrix initParams(ParametersMatrix pm){
        p_matrix=pm;
        return pm;
    }
}
