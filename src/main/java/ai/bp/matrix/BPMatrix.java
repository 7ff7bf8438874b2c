package ai.bp.matrix;

public class BPMatrix{
	
	
	/**
	 * Each seed is offset by the matching steps entry in seedParams. It is then expanded into 12
	 * values using its operator and step.
	 */
	int mas_seed = 1;//minimum area size =mas_seed+step 
	String mas_oper="x";
	double mas_step=2;
	
	int gd_seed =2;//area grey delta =gd_seed+step
	String gd_oper="x";
	double gd_step=1.5;
	
	int egd_seed =32;//edge grey delta =egd_seed+step
	String egd_oper="+";
	double egd_step=12;
	
	int grd_seed =16;//node gradient delta =grd_seed+step
	String grd_oper="+";
	double grd_step=8;
	
	int grt_seed =176;//node gradient threshold =grt_seed+step
	String grt_oper="-";
	double grt_step=8;	
	//====================================================================
	private static int times = 0;
	private int pos_R=0;
	private int pos_C=0;
	private int curValue=0;
	private int lastValue=0;
	
	
	 /**
	  * 
	  * @param start
	  * @param opr : operator, '+' , '-'  'x'
	  * @param step 
	  * @param hops 
	  * @return array
	  */
	private int[] generateArray(int start,String opr,double step,int hops){
		// hops must be at least 1. Each value is cast to int after every hop, so truncation
		// compounds: start 2 with x1.5 gives 2,3,4,6,9,13,19,28. An operator other than x, + or -
		// leaves every entry after the first at 0.
		int []result = new int[hops];
		result[0]=start;
		for(int k=1;k<hops;k++){
			if(opr.equals("x")){
				result[k] =(int) (result[k-1] * step);
			}
			else{
				if(opr.equals("+")){
					result[k] =(int) (result[k-1] + step);	
				}
				else{
					if(opr.equals("-")){
						result[k] =(int) (result[k-1] - step);							
					}
				}					
			}
		}
		return result;
	}
	/**
	 * 
	 * @param pm parameters matrix whose first five groups are filled
	 * @param steps : Multiplication Laddering
	 * @return description of the seeds used
	 */		
	public  String seedParams(ParametersMatrix pm,int[] steps){
		// steps needs at least five entries. pm groups 0 to 4 must exist and hold at most 12
		// values, or the copy throws. With all steps 0 the text reads
		// mas1x2.0_gd2x1.5_egd32+12.0_grd16+8.0_grt176-8.0.
		String result="";
		/////////////////////////////////
		// calculate values
		
		//=============0==============
		int[] mas = generateArray(mas_seed+steps[0],mas_oper,mas_step,12);
		System.arraycopy(mas, 0, pm.getGroup(0,ParametersMatrix.tINTEGER), 0, pm.getGroup(0,ParametersMatrix.tINTEGER).length);
		result += "mas" + (mas_seed+steps[0])+mas_oper+mas_step+"_";
		
		//=============1==============
		int[] gd = generateArray(gd_seed+steps[1],gd_oper,gd_step,12);
		System.arraycopy(gd, 0, pm.getGroup(1,ParametersMatrix.tINTEGER), 0, pm.getGroup(1,ParametersMatrix.tINTEGER).length);	
		result += "gd" + (gd_seed+steps[1])+gd_oper+gd_step+"_";
		
		//=============2==============
		int[] egd = generateArray(egd_seed+steps[2],egd_oper,egd_step,12);
		System.arraycopy(egd, 0, pm.getGroup(2,ParametersMatrix.tINTEGER), 0, pm.getGroup(2,ParametersMatrix.tINTEGER).length);
		result += "egd" + (egd_seed+steps[2])+egd_oper+egd_step+"_";
		
		//=============3==============
		int[] grd = generateArray(grd_seed+steps[3],grd_oper,grd_step,12);
		System.arraycopy(grd, 0, pm.getGroup(3,ParametersMatrix.tINTEGER), 0, pm.getGroup(3,ParametersMatrix.tINTEGER).length);
		result += "grd" + (grd_seed+steps[3])+grd_oper+grd_step+"_";
		
		//=============4==============
		int[] grt = generateArray(grt_seed+steps[4],grt_oper,grt_step,12);
		System.arraycopy(grt, 0, pm.getGroup(4,ParametersMatrix.tINTEGER), 0, pm.getGroup(4,ParametersMatrix.tINTEGER).length);	
		result += "grt" + (grt_seed+steps[4])+grt_oper+grt_step;
		
		
		
		return result;
	}

	/**
	 * 
	 * @param matrix
	 * @param steps
	 * @return number of calls so far
	 */
	public int nextParams(int[][] matrix,int[] steps){
		int result =0;
		// Adds steps[0] to one cell per call, walking row by row and wrapping back to row 0. The
		// cursor belongs to this instance, but times is static, so the count covers calls on every
		// BPMatrix. An empty row, or a matrix smaller than the cursor, throws.
		lastValue = matrix[pos_R][pos_C];
		curValue = lastValue+steps[0];
		matrix[pos_R][pos_C]=curValue;
		times++;
		pos_C++;
		if(pos_C >= matrix[pos_R].length){
			pos_C = 0;
			pos_R++;
			if(pos_R >= matrix.length){pos_R =0;}
		}
		result = times;			
		return result;
		
	}

}
