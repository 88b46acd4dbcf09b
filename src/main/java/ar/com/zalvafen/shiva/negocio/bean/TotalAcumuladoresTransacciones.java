/*
 * Accumulates transaction amounts into three totals (transfers, bonuses and refunds), each kept
 * separately for dollars and for every other currency. The four accumulator methods route each
 * amount by currency: only MonedaEnum.DOL goes to the U$S fields, while any other value, null
 * included, goes to the peso fields. The String getters then render each total with two decimals
 * and the peso or dollar sign.
 */
package ar.com.zalvafen.shiva.negocio.bean;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.utils.Utilidad;

import java.io.Serializable;
import java.math.BigDecimal;

public class TotalAcumuladoresTransacciones implements Serializable{
	/**
	 * Constructor vacio
	 */
	public TotalAcumuladoresTransacciones(){
	}
	
	private static final long serialVersionUID = -6632278318110481636L;

	/**
	 * All totals start at zero so the add calls work on a fresh instance; a setter given null
	 * would make the next accumulation on that total fail.
	 */
	private BigDecimal totalTraslados = BigDecimal.ZERO;
	private BigDecimal totalBonificados = BigDecimal.ZERO;
	private BigDecimal totalReintegro = BigDecimal.ZERO;
	private BigDecimal totalTrasladosU$S = BigDecimal.ZERO;
	private BigDecimal totalBonificadosU$S = BigDecimal.ZERO;
	private BigDecimal totalReintegroU$S = BigDecimal.ZERO;
	
        /**
         * Adds the interest as it is; a null amount makes BigDecimal.add throw.
         */
        public void totalTraslados(MonedaEnum moneda, BigDecimal intereses) {
	    if(!MonedaEnum.DOL.equals(moneda)){
	            this.totalTraslados = totalTraslados.add(intereses);
	    }else{
	            this.totalTrasladosU$S = totalTrasladosU$S.add(intereses);
	    }
        }
        
	/**
	 * Adds only the part of the interest that is not bonified: interest 100 with 30 to bonify adds
	 * 70. If the bonus exceeds the interest, the total decreases.
	 */
	public void totalTraslados(MonedaEnum moneda, BigDecimal intereses, BigDecimal importeABonificar) {
	    if(!MonedaEnum.DOL.equals(moneda)){
		            this.totalTraslados = totalTraslados.add(intereses.subtract(importeABonificar));
	    }else{
		            this.totalTrasladosU$S = totalTrasladosU$S.add(intereses.subtract(importeABonificar));
	    }
	}
        
	/**
	 * Accumulates the bonified amount that the three-argument totalTraslados subtracts, so calling
	 * both with the same values splits the interest between the two totals.
	 */
	public void totalBonificados(MonedaEnum moneda, BigDecimal importeABonificar) {
	    if(!MonedaEnum.DOL.equals(moneda)){
		    	this.totalBonificados = totalBonificados.add(importeABonificar);
	    }else{
		    	this.totalBonificadosU$S = totalBonificadosU$S.add(importeABonificar);
	    }
	}
        
	/**
	 * Refunds follow the same currency routing, with no deduction.
	 */
	public void totalReintegro(MonedaEnum moneda, BigDecimal intereses) {
	    if(!MonedaEnum.DOL.equals(moneda)){
		    	this.totalReintegro = totalReintegro.add(intereses);
	    }else{
		    	this.totalReintegroU$S = totalReintegroU$S.add(intereses);
	    }
	}
	
	public BigDecimal getTotalTraslados() {
		return totalTraslados;
	}
	public void setTotalTraslados(BigDecimal totalTraslados) {
		this.totalTraslados = totalTraslados;
	}
	public BigDecimal getTotalBonificados() {
		return totalBonificados;
	}
	public void setTotalBonificados(BigDecimal totalBonificados) {
		this.totalBonificados = totalBonificados;
	}
	public BigDecimal getTotalReintegro() {
		return totalReintegro;
	}
	public void setTotalReintegro(BigDecimal totalReintegro) {
		this.totalReintegro = totalReintegro;
	}
	public BigDecimal getTotalTrasladosU$S() {
		return totalTrasladosU$S;
	}
	public void setTotalTrasladosU$S(BigDecimal totalTrasladosU$S) {
		this.totalTrasladosU$S = totalTrasladosU$S;
	}
	public BigDecimal getTotalBonificadosU$S() {
		return totalBonificadosU$S;
	}
	public void setTotalBonificadosU$S(BigDecimal totalBonificadosU$S) {
		this.totalBonificadosU$S = totalBonificadosU$S;
	}
	public BigDecimal getTotalReintegroU$S() {
		return totalReintegroU$S;
	}
	public void setTotalReintegroU$S(BigDecimal totalReintegroU$S) {
		this.totalReintegroU$S = totalReintegroU$S;
	}
	/**
	 * Peso totals are always shown with the peso sign and two decimals, whichever non-dollar
	 * currency fed them.
	 */
	public String getTotalTrasladosString(){
		return Utilidad.formatCurrency(totalTraslados, 2, MonedaEnum.PES.getSigno2());
	}
	public String getTotalBonificadosString(){
		return Utilidad.formatCurrency(totalBonificados, 2, MonedaEnum.PES.getSigno2());
	}
	public String getTotalReintegroString(){
		return Utilidad.formatCurrency(totalReintegro, 2, MonedaEnum.PES.getSigno2());
	}
	public String getTotalTrasladosU$SString(){
		return Utilidad.formatCurrency(totalTrasladosU$S, 2, MonedaEnum.DOL.getSigno2());
	}
	public String getTotalBonificadosU$SString(){
		return Utilidad.formatCurrency(totalBonificadosU$S, 2, MonedaEnum.DOL.getSigno2());
	}
	public String getTotalReintegroU$SString(){
		return Utilidad.formatCurrency(totalReintegroU$S, 2, MonedaEnum.DOL.getSigno2());
	}
}
