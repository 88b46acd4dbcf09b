<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Revisi&oacute;n de la rendici&oacute;n del talonario <c:out value="${talonarioDto.idTalonario}" /></h2>
<form:form modelAttribute="talonarioDto" method="post" action="${ctx}/rendir-talonario">
	<form:errors path="*" cssClass="errors" element="p" />
	<form:hidden path="idTalonario" /><input type="hidden" name="operation" value="11"><%-- Constantes.RENDIR_TALONARIO --%><form:hidden path="pantallaDestino" /><input type="hidden" name="estado" value="${talonarioDto.idEstado}"><input type="hidden" name="timeStampAux" value="${timeStampAux}">
	<table>
		<tr><th>Id</th><th>Serie</th><th>Rango</th><th>Empresa</th><th>Segmento</th><th>Estado</th><th>Gestor</th></tr>
		<c:forEach items="${listaTalonariosDto}" var="t">
			<tr><td>${t.idTalonario}</td><td><c:out value="${t.nroSerie}" /></td><td>${t.rangoDesde} - ${t.rangoHasta}</td><td><c:out value="${t.empresa}" /></td><td><c:out value="${t.segmento}" /></td>
				<td><c:out value="${t.estado}" /></td><td><c:out value="${t.usuarioGestor}" /></td></tr>
		</c:forEach>
	</table>
	<p><label>Observaciones</label><form:textarea path="observaciones" /><form:errors path="observaciones" cssClass="error" /></p>
	<button type="submit">Rendir</button>
	<a href="${ctx}/bandeja-de-entrada">Volver</a>
</form:form>
<c:set var="volverPantallaRendicion" value="true" />
<%@ include file="/WEB-INF/jsp/talonario/recibos.jspf" %>
<script>verRecibos('${talonarioDto.idTalonario}', '${talonarioDto.idEstado}');</script>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
