/*
 * Empty entry point: running main does nothing.
 */
package ar.com.zalvafen.shiva.batch.springbatch.processor;

public class Snippet {

	public static void main(String[] args) {
	}
}
