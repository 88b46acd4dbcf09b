/*
 * Maps the SHV_PARAM_TIPO_GESTION table with a string key, a many-to-one segment reference and a
 * type-value id. Identity in collections and comparisons rests only on idTipoGestion. equals and
 * hashCode ignore the segment and the type-value id, so two instances with the same key are
 * interchangeable in sets and maps.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamSegmentoEmpresa;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

// @formatter:off
/**
 * Tipos de gestion
 */
//@formatter:on
@Entity
@Table(name = "SHV_PARAM_TIPO_GESTION")
public class ShvParamTipoGestionSimple extends Modelo {

   private static final long serialVersionUID = 1L;

   @Id
   @Column(name = "ID_TIPO_GESTION")
   private String            idTipoGestion;

   /**
    * No fetch type is given, so JPA's default for many-to-one applies and the segment is loaded
    * eagerly. Only DETACH cascades.
    */
   @ManyToOne(cascade = { CascadeType.DETACH })
   @JoinColumns({ @JoinColumn(name = "ID_SEGMENTO_EMPRESA", referencedColumnName = "ID_SEGMENTO_EMPRESA") })
   private ShvParamSegmentoEmpresa   segmentoEmpresa;

   @Column(name = "ID_TIPO_VALOR")
   private Integer           idTipoValor;

   /**
    * Getter de idTipoGestion.
    * 
    * @return el idTipoGestion
    */
   public String getIdTipoGestion() {

      return idTipoGestion;
   }

   /**
    * Setter de idTipoGestion.
    * 
    * @param idTipoGestion El idTipoGestion a setear
    */
   public void setIdTipoGestion(String idTipoGestion) {

      this.idTipoGestion = idTipoGestion;
   }

   /**
    * Getter de segmentoEmpresa.
    * 
    * @return el segmentoEmpresa
    */
   public ShvParamSegmentoEmpresa getSegmentoEmpresa() {

      return segmentoEmpresa;
   }

   /**
    * Setter de segmentoEmpresa.
    * 
    * @param segmentoEmpresa El segmentoEmpresa a setear
    */
   public void setSegmentoEmpresa(ShvParamSegmentoEmpresa segmentoEmpresa) {

      this.segmentoEmpresa = segmentoEmpresa;
   }

   /**
    * Getter de idTipoValor.
    * 
    * @return el idTipoValor
    */
   public Integer getIdTipoValor() {

      return idTipoValor;
   }

   /**
    * Setter de idTipoValor.
    *
    * @param idTipoValor El idTipoValor a setear
    */
   public void setIdTipoValor(Integer idTipoValor) {

      this.idTipoValor = idTipoValor;
   }

   @Override
   public int hashCode() {

      final int prime = 31;
      int result = 1;
      // Example: a null key gives 31 * 1 + 0 = 31, and a key with hashCode h gives 31 + h. Using
      // only the key here matches equals, so equal objects hash alike.
      result = prime * result + ((idTipoGestion == null) ? 0 : idTipoGestion.hashCode());
      return result;
   }

   @Override
   public boolean equals(Object obj) {

      if (this == obj)
         return true;
      if (obj == null)
         return false;
      // Requires the exact same runtime class, so an instance of any subclass never equals an
      // instance of this class.
      if (getClass() != obj.getClass())
         return false;
      ShvParamTipoGestionSimple other = (ShvParamTipoGestionSimple) obj;
      // Two instances whose keys are both null count as equal.
      if (idTipoGestion == null) {
         if (other.idTipoGestion != null)
            return false;
      }
      else
         if (!idTipoGestion.equals(other.idTipoGestion))
            return false;
      return true;
   }

}
