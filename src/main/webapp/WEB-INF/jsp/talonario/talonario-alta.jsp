<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Alta de talonario</h2>
<form:form modelAttribute="talonarioDto" method="post" action="${ctx}/procesar-alta-talonario">
	<form:errors path="*" cssClass="errors" element="p" />
	<form:hidden path="operation" /><input type="hidden" name="url" value="talonario/talonario-alta">
	<p><label>Empresa</label><form:select path="idEmpresa" onchange="shivaEnviar(this.form,'talonario-alta-seleccionoEmpresa')"><form:option value="" /><form:options items="${empresas}" itemValue="idEmpresa" itemLabel="descripcion" /></form:select></p>
	<p><label>Segmento</label><form:select path="idSegmento"><form:option value="" /><form:options items="${segmentos}" itemValue="idSegmento" itemLabel="descripcion" /></form:select></p>
	<p><label>N&uacute;mero de serie</label><form:input path="nroSerie" /></p>
	<p><label>Rango desde</label><form:input path="rangoDesde" /> <label>hasta</label><form:input path="rangoHasta" /></p>
	<button type="submit">Crear talonario</button>
</form:form>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
