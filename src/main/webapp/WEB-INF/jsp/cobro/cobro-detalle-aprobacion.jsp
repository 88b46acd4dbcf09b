<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Cobro <c:out value="${idOperacion}" /></h2>
<%@ include file="/WEB-INF/jsp/cobro/cobro-datos.jspf" %>
<c:if test="${not esPantallaDetalle}">
<form method="post">
	<input type="hidden" name="idCobro" value="${idCobro}"><input type="hidden" name="idCobroFormatiado" value="${idCobroFormatiado}"><input type="hidden" name="idOperacion" value="${idOperacion}">
	<p><label>Observaciones</label><textarea name="prevObservText2"><c:out value="${prevObservText2}" /></textarea></p>
	<button type="button" onclick="shivaEnviar(this.form,'autorizacion-aprobacion-cobro')">Aprobar</button>
	<button type="button" onclick="shivaEnviar(this.form,'rechazar-aprobacion-cobro')">Rechazar</button>
</form>
</c:if>
<p><a href="${ctx}/${empty idVolver ? 'cobro-busqueda' : idVolver}">Volver</a></p>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
