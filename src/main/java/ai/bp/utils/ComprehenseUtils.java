/*
 * Parses a diagnosis string of the exact form LABEL,PERCENTAGE:n% into a three-value probability
 * array. A positive label puts the fraction first and a negative label puts it second, with the
 * remainder to one third in both cases. Unknown, null, empty or unmatched text returns an empty
 * array. The debug flags are set once from the global debug level.
 */
package ai.bp.utils;

import ai.bp.AiGlobalBP;

import java.util.Arrays;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * 简要：对诊断结果的描述进行解析
 */
public class ComprehenseUtils {

	/**
	 * 调试
	 */
	private static boolean _DEBUG_1 = false;
	private static boolean _DEBUG_2 = false;
	private static boolean _DEBUG_3 = false;

	private static final String _PROMPT_GOOD = "POSITIVE";
	private static final String _PROMPT_BAD = "NEGATIVE";
	private static final String _PROMPT_UNKOWN = "UNKNOW";
	private static final String _PROMPT_PCTT = "PERCENTAGE";
	private static final String _PROMPT_PCTP = "%";
	private static final String _PROMPT_SEPR1 = ",";
	private static final String _PROMPT_SEPR2 = ":";

	static {
		// Levels are cumulative: level 3 sets all three flags, level 1 only the first.
		if (AiGlobalBP._DEBUG_LEVEL >= 3) {
			_DEBUG_3 = true;
		}
		if (AiGlobalBP._DEBUG_LEVEL >= 2) {
			_DEBUG_2 = true;
		}
		if (AiGlobalBP._DEBUG_LEVEL >= 1) {
			_DEBUG_1 = true;
		}
	}

	/**
	 * 
	 * 
	 * 诊断结果描述：<br/>
	 * 类型.1:UNKNOW,PERCENTAGE:xxxx%<br/>
	 * 类型.2:POSITIVE,PERCENTAGE:xxxx%<br/>
	 * 类型.3:NEGATIVE,PERCENTAGE:xxxx%<br/>
	 */
	public static double[] comprehense(String diagnose) {
		double[] result = {};
		if (diagnose == null || diagnose.length() == 0) {
			return result;
		}
		/* 第1个概率值：良性； 第2个概率值：恶性； 第3个概率值：疑似 */
		String numberPattern = "-?(0|([1-9]\\d*))(\\.\\d+)?";
		String pattern1 = _PROMPT_UNKOWN + _PROMPT_SEPR1 + _PROMPT_PCTT + _PROMPT_SEPR2 + numberPattern + _PROMPT_PCTP;
		String pattern2 = _PROMPT_GOOD + _PROMPT_SEPR1 + _PROMPT_PCTT + _PROMPT_SEPR2 + numberPattern + _PROMPT_PCTP;
		String pattern3 = _PROMPT_BAD + _PROMPT_SEPR1 + _PROMPT_PCTT + _PROMPT_SEPR2 + numberPattern + _PROMPT_PCTP;
		Pattern p1 = Pattern.compile(pattern1);
		Pattern p2 = Pattern.compile(pattern2);
		Pattern p3 = Pattern.compile(pattern3);
		Pattern np = Pattern.compile(numberPattern);
		Matcher match = p1.matcher(diagnose);
		// matches() needs the whole string to fit, so a space or a lowercase label falls through
		// to the empty result.
		if (match.matches()) {
			return result;
		}
		Matcher match2 = p2.matcher(diagnose);
		if (match2.matches()) {
			// The label and prompt words hold no digits, so the first number found is the
			// percentage.
			Matcher m = np.matcher(diagnose);
			if (m.find()) {
				// For example POSITIVE,PERCENTAGE:85.5% gives p=0.855 and the array {0.855, 0.0,
				// 0.145}.
				double p = Double.valueOf(m.group()) * 0.01;
				return new double[] { p, 0.0, (1 - p) };
			}
		}
		Matcher match3 = p3.matcher(diagnose);
		if (match3.matches()) {
			Matcher m = np.matcher(diagnose);
			if (m.find()) {
				double p = Double.valueOf(m.group()) * 0.01;
				return new double[] { 0.0, p, (1 - p) };
			}
		}
		return result;
	}

	/**
	 * 该方法不建议使用 <br/>
	 * 随机产生"POSITIVE"、"NEGATIVE"字符串 <br/>
	 * 
	 * @return
	 */
	@Deprecated
	public String dummyDiagnose() {
		String[] strings = { _PROMPT_GOOD, _PROMPT_BAD };
		Random random = new Random();
		// nextInt(2) yields 0 or 1, picking either label, with a fresh Random on each call.
		int i = random.nextInt(2);
		return strings[i];
	}

	public static void main(String[] args) {
		// These inputs use Chinese labels and spaces, so none fits the patterns and each prints an
		// empty array.
		String test = "未知, 概率: 0.0 %";
		String test1 = "良性, 概率: 0.0 %";
		String test2 = "恶性, 概率: 0.0 %";
		System.out.println(Arrays.toString(comprehense(test)));
		System.out.println(Arrays.toString(comprehense(test1)));
		System.out.println(Arrays.toString(comprehense(test2)));
	}
}
