/*
 * Checks the Fasta counting rules: GC percentage with one decimal, ignoring N, and the import of
 * headers and lower-case bases.
 */
package api;

import static org.junit.Assert.assertEquals;

import api.objects.Fasta;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;

public class FastaRulesTest {

	@Test
	public void gcContentLeavesOutN() {
		Fasta f = new Fasta();
		// An empty entry gives 0 instead of dividing by zero.
		assertEquals( new BigDecimal( 0 ), f.getGC_COntent() );
		f.addG( 3 ); f.addC( 2 ); f.addA( 4 ); f.addT( 1 ); f.addN( 5 );
		// G 3 plus C 2 is 5 out of the 10 A, C, G and T bases, so 50.0; the 5 Ns are left out.
		assertEquals( new BigDecimal( "50.0" ), f.getGC_COntent() );
		Fasta third = new Fasta();
		third.addG( 1 ); third.addA( 1 ); third.addT( 1 );
		assertEquals( new BigDecimal( "33.3" ), third.getGC_COntent() );
	}

	@Test
	public void importReadsHeadersAndLowerCase() throws Exception {
		File file = new File( "target/rules.fa" );
		// ">a" must read back as "a", and the lower-case bases count because the importer
		// upper-cases each line.
		Files.writeString( file.toPath(), ">a\nacgtn\n>b x\nGg\n" );
		ArrayList<Fasta> entries = new Imports().importFasta( file.getPath() );
		Fasta a = entries.get( 0 );
		assertEquals( "a", a.getHeader() );
		assertEquals( "[5, 1, 1, 1, 1, 1]", java.util.Arrays.toString( new int[]{ a.getSequenceLength(), a.getA(), a.getC(), a.getG(), a.getT(), a.getN() } ) );
		assertEquals( 2, entries.get( 1 ).getG() );
		Fasta bare = new Fasta();
		bare.setHeader( "chr1" );
		assertEquals( "chr1", bare.getHeader() );
	}
}
