package ar.com.zalvafen.shiva.base.comparador;

/**
 * Comparacion de valores que pueden ser nulos: los nulos van al final.
 */
final class ComparadorNulos {

	private ComparadorNulos() {
	}

	static <T extends Comparable<T>> int comparar(T v1, T v2) {
		if (v1 == null) {
			return v2 == null ? 0 : 1;
		}
		return v2 == null ? -1 : v1.compareTo(v2);
	}
}
