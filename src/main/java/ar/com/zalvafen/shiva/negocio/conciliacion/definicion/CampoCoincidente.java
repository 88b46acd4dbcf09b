/*
 * Holds one matching rule between two types: a class and attribute name on the boleta side, a
 * class and attribute name on the registro side, plus a name. The attribute names are plain
 * strings, so nothing here checks that they exist on the given classes. Equality and hashing cover
 * all five fields and treat a null as equal only to another null, so instances can serve as keys
 * in hash-based sets and maps.
 */
package ar.com.zalvafen.shiva.negocio.conciliacion.definicion;

public class CampoCoincidente {

	private String nombre;
	private Class<?> claseBoletaOrigen;
	private String atributoBoleta;
	private Class<?> claseRegistroDestino;
	private String atributoRegistro;
		
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getAtributoBoleta() {
		return atributoBoleta;
	}
	public void setAtributoBoleta(String atributoBoleta) {
		this.atributoBoleta = atributoBoleta;
	}
	public String getAtributoRegistro() {
		return atributoRegistro;
	}
	public void setAtributoRegistro(String atributoRegistro) {
		this.atributoRegistro = atributoRegistro;
	}
	public Class<?> getClaseBoletaOrigen() {
		return claseBoletaOrigen;
	}
	public void setClaseBoletaOrigen(Class<?> claseBoletaOrigen) {
		this.claseBoletaOrigen = claseBoletaOrigen;
	}
	public Class<?> getClaseRegistroDestino() {
		return claseRegistroDestino;
	}
	public void setClaseRegistroDestino(Class<?> claseRegistroDestino) {
		this.claseRegistroDestino = claseRegistroDestino;
	}
	/**
	 * Combines the five fields in a fixed order, with a null field contributing 0, so equal
	 * objects always hash alike. Changing any field after the object is put in a hash set changes
	 * its hash, and the set can no longer find it.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((atributoBoleta == null) ? 0 : atributoBoleta.hashCode());
		result = prime * result + ((atributoRegistro == null) ? 0 : atributoRegistro.hashCode());
		result = prime * result + ((claseBoletaOrigen == null) ? 0 : claseBoletaOrigen.hashCode());
		result = prime * result + ((claseRegistroDestino == null) ? 0 : claseRegistroDestino.hashCode());
		result = prime * result + ((nombre == null) ? 0 : nombre.hashCode());
		return result;
	}
	/**
	 * Requires the exact same runtime class, so a subclass instance never equals a
	 * CampoCoincidente. The two Class fields compare with Class.equals, which is identity.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CampoCoincidente other = (CampoCoincidente) obj;
		if (atributoBoleta == null) {
			if (other.atributoBoleta != null)
				return false;
		} else if (!atributoBoleta.equals(other.atributoBoleta))
			return false;
		if (atributoRegistro == null) {
			if (other.atributoRegistro != null)
				return false;
		} else if (!atributoRegistro.equals(other.atributoRegistro))
			return false;
		if (claseBoletaOrigen == null) {
			if (other.claseBoletaOrigen != null)
				return false;
		} else if (!claseBoletaOrigen.equals(other.claseBoletaOrigen))
			return false;
		if (claseRegistroDestino == null) {
			if (other.claseRegistroDestino != null)
				return false;
		} else if (!claseRegistroDestino.equals(other.claseRegistroDestino))
			return false;
		if (nombre == null) {
			if (other.nombre != null)
				return false;
		} else if (!nombre.equals(other.nombre))
			return false;
		return true;
	}	
}
