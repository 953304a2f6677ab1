package api.objects;

import java.math.BigDecimal;

import org.apache.log4j.Logger;

/**
 *<b>Fasta</b><br>
 *<div align="justify">
 * Java representation of a FASTA Entity
 */
public class Fasta {

	private static Logger log = Logger.getLogger(Fasta.class);

	/**
	 * the header
	 */
	private String header;
	/**
	 * number of Gs
	 */
	private int gCount = 0;
	/**
	 * number of Cs
	 */
	private int cCount = 0;
	/**
	 * number of Ts
	 */
	private int tCount = 0;
	/**
	 * number of As
	 */
	private int aCount = 0;
	/**
	 * number of Ns
	 */
	private int nCount = 0;
	/**
	 * sequence length
	 */
	private int sequenceLength = 0;


	/**
	* Returns the Sequence Length
	* @return sequenceLength
	*/
	public int getSequenceLength() {
		return this.sequenceLength;
	}

	/**
	* Returns the Header
	* @return header
	*/
	public String getHeader() {
		// Strips one leading '>' from the FASTA header line, so ">chr1" gives "chr1". A header
		// that was never set is null and makes this throw.
		if (this.header.startsWith(">")){
			return this.header.substring(1);
		} else {
			return this.header;
		}
	}

	/**
	* Sets Header
	* @param header header
	*/
	public void setHeader(String header) {
		this.header = header;
	}

	/**
	* Adds to the Sequence Length
	* @param length sequence length
	*/
	public void addSequenceLength(int length) {
		// Lengths accumulate across calls, so a sequence read line by line ends with the sum of
		// its line lengths.
		this.sequenceLength += length;
	}

	/**
	* Computes and returns the GC content rounded to one point
	* @return GC
	*/
	public BigDecimal getGC_COntent() {
		// N bases are left out of the denominator. For example G=3, C=2, A=4, T=1 gives 5/10*100 =
		// 50.0, and G=1, A=1, T=1 gives 33.3.
		int gcvalue = this.gCount + this.cCount;
	    int atgcvalue = aCount + tCount + gCount + cCount;

		Double gcTmp = (double) gcvalue / atgcvalue;
		gcTmp *= 100;

		// With no A, C, G or T counted the division is 0/0, which yields NaN, so 0 is returned
		// instead.
		if ( gcTmp.isNaN() ) {
			return new BigDecimal(0);
		}
		else {
			// Building from the decimal string lets HALF_UP round on the printed digits rather
			// than on the binary value.
			BigDecimal bd = new BigDecimal(Double.toString(gcTmp));
			bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
			return bd;
		}
	}

	/**
	* Adds to the G content
	* @param length g content
	*/
	public void addG(int length) {
		// Counts only ever grow; nothing in this class resets them.
		this.gCount += length;
	}

	/**
	* Adds to the C content
	* @param length c content
	*/
	public void addC(int length) {
		this.cCount += length;
	}

	/**
	* Adds to the T content
	* @param length t content
	*/
	public void addT(int length) {
		this.tCount += length;
	}

	/**
	* Adds to the A content
	* @param length a content
	*/
	public void addA(int length) {
		this.aCount += length;
	}

	/**
	* Adds to the N content
	* @param length n content
	*/
	public void addN(int length) {
		this.nCount += length;
	}

	/**
	* Returns the G content
	* @return G content
	*/
	public int getG(){
		return this.gCount;
	}

	/**
	* Returns the C content
	* @return C content
	*/
	public int getC(){
		return this.cCount;
	}

	/**
	* Returns the T content
	* @return T content
	*/
	public int getT(){
		return this.tCount;
	}

	/**
	* Returns the A content
	* @return A content
	*/
	public int getA(){
		return this.aCount;
	}

	/**
	* Returns the N content
	* @return N content
	*/
	public int getN(){
		return this.nCount;
	}


}
