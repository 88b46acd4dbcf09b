/*
 * Builds a fixed-width text report of withholdings for one month and writes it as a file to a
 * configured batch directory. generarReporte turns a month/year string into a date range, asks the
 * value service for the withholding values in that range and appends one line per value. Each
 * line's invoice columns come from the withholding's own voucher data when it has any; otherwise
 * they come from the imputed invoice with the largest amount to collect, found through the
 * collection service. The whole text is built in memory and written only after every value is
 * formatted, so an error on any value leaves no file.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroImputacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IRetencionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IValorServicio;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoShiva;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValor;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValorRetencion;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Both collaborators are field-injected by Spring, and the setters below can replace them.
 */
public class RetencionServicioImpl implements IRetencionServicio {
   
   /**
    * Supplies the withholding values that fall in the report's date range.
    */
   @Autowired
   private IValorServicio valorServicio;   
   /**
    * Looks up invoices imputed against a value, for withholdings that carry no voucher data of
    * their own.
    */
   @Autowired
   private ICobroImputacionServicio cobroServicio;

   /**
    * The fechaHasta parameter is read as a month/year string and then reused to hold the formatted
    * end date. Each output line is 79 characters plus the line separator: jurisdiction 3, CUIT 13,
    * issue date 10, a fixed 4-character field, certificate number 16, voucher type 1, letter 1,
    * branch plus number 20, amount 11.
    */
   @Override
   public void generarReporte(String fechaHasta) throws NegocioExcepcion {
      String idValor = "";
      String contenido = "";
      BigDecimal total = new BigDecimal(0);
      
      Traza.auditoria(this.getClass(), "generarReporte", "Preparando la lista de retenciones para el reporte...");
      GregorianCalendar fechaDesdeDate = new GregorianCalendar();
      GregorianCalendar fechaHastaDate = new GregorianCalendar();

      try {
         fechaDesdeDate.setTime(Utilidad.parseMesAnioBarraString(fechaHasta));
      } catch (ParseException e1) {
         Traza.error(this.getClass(), e1.getMessage(), e1);
         throw new NegocioExcepcion(e1.getMessage(), e1);
     }
      
      // Ultimo dia del mes: se retrocede un dia sin cambiar de mes
      fechaHastaDate.setTime(fechaDesdeDate.getTime());
      fechaHastaDate.roll(Calendar.DAY_OF_MONTH, -1);

      // The filter dates are in the date-picker string format, the same format that
      // parseDatePickerString reads back further down.
      String fechaDesde = Utilidad.formatDatePicker(fechaDesdeDate.getTime());
      fechaHasta = Utilidad.formatDatePicker(fechaHastaDate.getTime());
      
      Filtro retencionFiltro = new Filtro();
      retencionFiltro.setFechaDesde(fechaDesde);
      retencionFiltro.setFechaHasta(fechaHasta);
      List<ShvValValor> listaRetenciones = this.valorServicio.listarRetencionesParaReporte(retencionFiltro);
         
      Traza.auditoria(this.getClass(), "generarReporte - Resultado", "Lista de retenciones (cant): " + listaRetenciones.size());
      for (ShvValValor val : listaRetenciones) {
         try {
            // idValor is kept outside the try so the catch can name the value that failed.
            idValor = val.getIdValor().toString();
            ShvValValorRetencion retencion = val.getValValorRetencion();
            
            // The jurisdiction id is passed even when it is null, so the padding utility decides
            // what a missing jurisdiction prints.
            contenido = (contenido + Utilidad.rellenarEspaciosIzquierda(retencion.getParamJurisdiccion() != null ? retencion.getParamJurisdiccion().getIdJurisdiccion() : null, 3));
            String cuit = retencion.getCuit();
            
            // A CUIT is split only when it has exactly 11 characters, e.g. 20123456789 becomes
            // 20-12345678-9, which is 13 characters with the dashes. Any other length leaves the
            // field as 13 blanks.
            if (!Validaciones.isNullOrEmpty(cuit) && cuit.length() == 11) {
               contenido = (contenido + Utilidad.rellenarEspaciosIzquierda(cuit.substring(0, 2), 2) + "-" + Utilidad.rellenarEspaciosIzquierda(cuit.substring(2, 10), 8) + "-" + Utilidad.rellenarEspaciosIzquierda(cuit.substring(10, 11), 1));
            } else {
               contenido = (contenido + Utilidad.rellenarEspaciosIzquierda("", 13));
            }
            contenido = (contenido + Utilidad.rellenarEspaciosIzquierda(Utilidad.formatDatePicker(retencion.getFechaEmision()), 10));
            contenido = (contenido + Utilidad.rellenarCerosIzquierda("0", 4));
            contenido = (contenido + Utilidad.rellenarCerosIzquierda(retencion.getNroConstanciaRetencion(), 16));
            
            // Any one of voucher type, letter or number on the withholding selects this branch,
            // even if the other two are missing.
            if (poseeFacturaOnline(retencion)) {
               // An unknown or missing voucher type falls back to the sigla F.
               contenido = (contenido + Utilidad.rellenarEspaciosIzquierda(retencion.getParamTipoComprobante() != null ? ((TipoComprobanteEnum.getEnumByName(retencion.getParamTipoComprobante().getIdTipoComprobante())) != null ? (TipoComprobanteEnum.getEnumByName(retencion.getParamTipoComprobante().getIdTipoComprobante())).sigla() : "F") : "F", 1));
               String letraComprobante = this.getLetraComprobante(retencion); 
               contenido = contenido + Utilidad.rellenarEspaciosIzquierda(letraComprobante != null ? letraComprobante : "A", 1);
               String sucursal = Utilidad.rellenarCerosIzquierda(retencion.getSucursalComprobante(), 4);
               String nroComprobante = Utilidad.rellenarCerosIzquierda(retencion.getNumeroComprobante(), 8);
               // Four branch digits plus eight number digits make 12 characters, which are then
               // left-padded with zeros to the 20-character field.
               contenido = contenido + Utilidad.rellenarCerosIzquierda(sucursal + nroComprobante, 20);
            } else {  // se buscan datos en base a MP creados en Shiva de imputaciones de un cobro    
               ShvCobFactura facturaImputada = this.getFacturaImputada(retencion);  // se obtiene la fac con mayor importe a cobrar
               if (facturaImputada != null) {
                  TipoComprobanteEnum tipoComprobanteEnum = TipoComprobanteEnum.getEnumByName(facturaImputada.getTipoComprobante().getIdTipoComprobante());
                  String tipoComprobante = tipoComprobanteEnum != null ? tipoComprobanteEnum.sigla() : null;
                  if(!Validaciones.isNullOrEmpty(tipoComprobante)) {
                     contenido = (contenido + Utilidad.rellenarEspaciosIzquierda(tipoComprobante != null ? tipoComprobante : "F", 1));
                  } else {
                     contenido = (contenido + " ");
                  }
                  // Without a voucher class the letter is a blank and the branch/number field is
                  // all zeros.
                  if (!Validaciones.isObjectNull(facturaImputada.getClaseComprobante())) {                     
                     
                     String letraComprobante = this.getLetraComprobante(facturaImputada.getClaseComprobante().name()); 
                     contenido = contenido + Utilidad.rellenarEspaciosIzquierda(letraComprobante != null ? letraComprobante : "A", 1);
                     
                     String sucursal = Utilidad.rellenarCerosIzquierda(facturaImputada.getSucursalComprobante(), 4);
                     String nroComprobante = Utilidad.rellenarCerosIzquierda(facturaImputada.getNumeroComprobante(), 8);
                     contenido = contenido + Utilidad.rellenarCerosIzquierda(sucursal + nroComprobante, 20);
                  } else {
                     contenido = contenido + " ";                  
                     contenido = contenido + Utilidad.rellenarCerosIzquierda("0", 20);
                  }
               } else {
                  contenido = contenido + "F";
                  contenido = contenido + "A";
                  contenido = contenido + Utilidad.rellenarCerosIzquierda("0", 20);
               }
            }
            // The amount is right-aligned in 11 characters by padding with zeros on the left.
            contenido = (contenido + Utilidad.rellenarCerosIzquierda(Utilidad.formatCurrency(Utilidad.formatCurrency(val.getImporte(), 2), false, false), 11));
            total = total.add(val.getImporte());
            contenido = contenido + System.lineSeparator();
         } catch (NegocioExcepcion e) {
            String mensajeError = "Se produjo un error en el valor id: " + idValor;
            System.err.println(mensajeError);
            Traza.error(this.getClass(), mensajeError);
            throw new NegocioExcepcion(e.getMessage(), e);
         }
      }
      
      try {
         Date fechaParametro = Utilidad.parseDatePickerString(fechaHasta);
         String carpetaDestino =  Propiedades.SHIVA_PROPIEDADES.getString("batch.directorio.retencionesIIBB");
         // The name takes the end-of-month date, e.g. SHIVA.Retenciones.20240331.txt for March
         // 2024.
         String nombreArchivo =  "Shiva".toUpperCase() + ".Retenciones." + Utilidad.formatDateAAAAMMDD(fechaParametro) + ".txt";
         
         ControlArchivo.escribir(contenido, carpetaDestino, nombreArchivo);
         String mensajeTraza = "Se ha generado el archivo: " + nombreArchivo;
         System.out.println(mensajeTraza);
         Traza.auditoria(this.getClass(), "generarReporte", mensajeTraza);
                        
      } catch (ShivaExcepcion|ParseException e) {
         throw new NegocioExcepcion(e.getMessage(), e);
      }
   }
   
   /**
    * Returns false only when voucher type, letter and number are all absent.
    */
   private boolean poseeFacturaOnline(ShvValValorRetencion retencion) {
      if (Validaciones.isObjectNull(retencion.getParamTipoComprobante()) && Validaciones.isObjectNull(retencion.getParamTipoLetraComprobante())
            &&  Validaciones.isNullOrEmpty(retencion.getNumeroComprobante())) {
         return false;         
      } else {
         return true;
      }
   }
   
   /**
    * Fetches the invoices tied to this value. An invoice qualifies when its transaction has a
    * Shiva payment method with the same value id. Among the qualifying invoices, the one with the
    * strictly greatest amount to collect wins. For example, amounts 100 and 250 give the 250
    * invoice. On a tie the first one kept stays, and an amount of zero or less is never chosen.
    * Returns null if nothing qualifies.
    */
   private ShvCobFactura getFacturaImputada(ShvValValorRetencion retencion) throws NegocioExcepcion {
      
      List<String> listaId = new ArrayList<>();      
      listaId.add(retencion.getIdValor().toString());
      List<ShvCobFactura> listaFactura = this.cobroServicio.buscarFacturaParaReporteRetencion(listaId);
      Traza.auditoria(this.getClass(), "getFacturaImputada", "Resultado ListaFactura: " + listaFactura.size());
      BigDecimal mayorImporteACobrar = new BigDecimal(0);
      ShvCobFactura facturaConMayorImporteACobrar = null;
      
      for (ShvCobFactura factura : listaFactura) {            
         Set<ShvCobMedioPago> listaMp = factura.getTransaccion().getShvCobMedioPago();
         for (Iterator<ShvCobMedioPago> iteradorMp = listaMp.iterator(); iteradorMp.hasNext();) {
            ShvCobMedioPago mp = (ShvCobMedioPago) iteradorMp.next();            
            if (mp instanceof ShvCobMedioPagoShiva) {
               ShvCobMedioPagoShiva medioPagoShiva = (ShvCobMedioPagoShiva) mp;                    
               if (medioPagoShiva.getIdValor().equals(retencion.getIdValor())) {                                                
                  if (factura.getImporteCobrar().compareTo(mayorImporteACobrar) > 0) {      
                     facturaConMayorImporteACobrar = factura;
                     mayorImporteACobrar = factura.getImporteCobrar();
                  }
                  // One matching payment method is enough to qualify the invoice, so the scan of
                  // its methods stops here.
                  break;  
               }                     
            }
         }
      }

      Traza.auditoria(this.getClass(), "getFacturaImputada", "Resultado factura Imputada (idValor: "+ retencion.getIdValor().toString() + "): " +facturaConMayorImporteACobrar);
      return facturaConMayorImporteACobrar;
   }
   
   /**
    * A withholding with no letter parameter prints a blank; otherwise its description goes through
    * the string rules below.
    */
   private String getLetraComprobante(ShvValValorRetencion retencion) {
      if (Validaciones.isObjectNull(retencion.getParamTipoLetraComprobante())) {
         return " ";
      } else {
         String letra = retencion.getParamTipoLetraComprobante().getDescripcion();         
         return this.getLetraComprobante(letra);         
      }      
   }
   
   /**
    * A null or empty letter, or S or D in any case, becomes a blank; any other value is returned
    * unchanged, e.g. b stays b.
    */
   private String getLetraComprobante(String letra) {
      if (Validaciones.isNullOrEmpty(letra)) {
         return " ";
      }
      if ("S".equalsIgnoreCase(letra) || "D".equalsIgnoreCase(letra)) {
         return " ";
      } else {
         return letra;
      }      
   }

   /**
    * Plain accessors for the two injected services.
    */
   public IValorServicio getValorServicio() {
      return this.valorServicio;
   }

   public void setValorServicio(IValorServicio valorServicio) {
      this.valorServicio = valorServicio;
   }

   public ICobroImputacionServicio getCobroServicio() {
      return this.cobroServicio;
   }

   public void setCobroServicio(ICobroImputacionServicio cobroServicio) {
      this.cobroServicio = cobroServicio;
   }
}
