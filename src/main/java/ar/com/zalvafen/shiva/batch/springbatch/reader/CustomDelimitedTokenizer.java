package ar.com.zalvafen.shiva.batch.springbatch.reader;

import org.springframework.batch.item.file.transform.DelimitedLineTokenizer;

public class CustomDelimitedTokenizer extends DelimitedLineTokenizer {
	
	

	/**
	 * Method which checks whether we have a quote character. Quotes are not
	 * supported, so it always returns false
	 */
	protected boolean isQuoteCharacter(final char c) {
		// Every delimiter splits a field, and quote marks stay in the token text.
		return false;
	}
}
