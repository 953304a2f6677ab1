package gui.main.statics;

/**
  *<b>StaticMessages</b> <br>
  *<div align="justify">
  * The tool names that select how a sequence is read.
  */
public class StaticMessages {

	/** A whole entry of a formatted FASTA file. */
	public static final String TOOL_SEQUENCE = "Sequence";
	/** A fragment of a chopped genome, or a range of a genome, for BLAST. */
	public static final String TOOL_ANIb = "ANIb";
	/** A range of a genome, for nucmer. */
	public static final String TOOL_ANIn = "ANIn";
}
